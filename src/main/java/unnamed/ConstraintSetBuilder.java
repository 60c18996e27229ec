/*
 * ConstraintSet variant whose per-view constraints sit in a public map, so callers can edit or add
 * entries between cloneFrom and applyTo.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.HashMap;

/**
 * A ConstraintSet whose constraints (view id to ConstraintSet.Constraint) are open to editing.
 */
public final class ConstraintSetBuilder extends ConstraintSet {
    /**
     * Keys are view ids; the map is raw, so a value of the wrong type fails only at applyTo's
     * cast.
     */
    public final HashMap constraints = new HashMap();

    /**
     * Copies the constraints of every child of layout.
     */
    public void cloneFrom(ConstraintLayout layout) {
        // clone must run first, because getKnownIds lists only the ids it recorded.
        clone(layout);
        for (int id : getKnownIds()) {
            constraints.put(id, getConstraint(id));
        }
    }

    /**
     * Writes each child's entry, including ones put in after cloneFrom, onto its layout params.
     */
    @Override
    public void applyTo(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            Constraint constraint = (Constraint) constraints.get(child.getId());
            // A child with no entry keeps its layout params untouched.
            if (constraint != null) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) child.getLayoutParams();
                constraint.applyTo(params);
                // Reassigning the params makes the child request a layout with the new
                // constraints.
                child.setLayoutParams(params);
            }
        }
    }
}
