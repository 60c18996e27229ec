/*
 * Guards reflective use of a member: it asks Gson's access filter helper whether the member can be
 * used without setAccessible, and throws a JsonIOException naming the member when it cannot.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ReflectionAccessFilterHelper;
import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public final class AccessChecker {
    /**
     * Throws JsonIOException when member cannot be used on object (on no object for a static
     * member) without making it accessible.
     */
    public static void checkAccessible(Object object, AccessibleObject member) {
        // Static members are checked against no instance, so object plays no part for them.
        Object target = Modifier.isStatic(((Member) member).getModifiers()) ? null : object;
        if (!ReflectionAccessFilterHelper.canAccess(member, target)) {
            throw new JsonIOException(ReflectionHelper.getAccessibleObjectDescription(member, true) + " is not accessible");
        }
    }
}
