/*
 * Looks up three hidden list-view selection methods by reflection once, when the class loads, and
 * makes them accessible. reflectionReady is true only if all three were found; callers should
 * check it before using any of the Method fields.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ListViewReflection {
    public static final Method positionSelectorMethod;
    public static final Method setSelectedPositionIntMethod;
    public static final Method setNextSelectedPositionIntMethod;
    public static final boolean reflectionReady;

    static {
        boolean ready = false;
        Method positionSelector = null;
        Method setSelectedPositionInt = null;
        Method setNextSelectedPositionInt = null;

        // The lookups run in order. If a later one fails, the methods found before it stay
        // non-null while reflectionReady stays false, and the remaining fields stay null.
        try {
            Class[] positionSelectorParams = new Class[]{int.class, View.class, boolean.class, float.class, float.class};
            positionSelector = AbsListView.class.getDeclaredMethod("positionSelector", positionSelectorParams);
            positionSelector.setAccessible(true);
            Class[] setSelectedParams = new Class[]{int.class};
            setSelectedPositionInt = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", setSelectedParams);
            setSelectedPositionInt.setAccessible(true);
            Class[] setNextSelectedParams = new Class[]{int.class};
            setNextSelectedPositionInt = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", setNextSelectedParams);
            setNextSelectedPositionInt.setAccessible(true);
            ready = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // The static finals are assigned once, after the try, so they are set on both the success
        // path and the failure path.
        positionSelectorMethod = positionSelector;
        setSelectedPositionIntMethod = setSelectedPositionInt;
        setNextSelectedPositionIntMethod = setNextSelectedPositionInt;
        reflectionReady = ready;
    }
}
