/*
 * Drives a window-insets animation frame by frame. Each animator update sets the controller's
 * fraction and reads back the interpolated fraction. It then builds insets that move from
 * startInsets toward endInsets for the types in typeMask and dispatches them to view as progress.
 * Types outside the mask keep their start insets.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
	public final WindowInsetsAnimationCompat controller;
	public final WindowInsetsCompat startInsets;
	public final WindowInsetsCompat endInsets;
	public final int typeMask;
	public final View view;

	public InsetsAnimationListener(WindowInsetsAnimationCompat controller,
							WindowInsetsCompat startInsets, WindowInsetsCompat endInsets,
							int typeMask, View view) {
		this.controller = controller;
		this.startInsets = startInsets;
		this.endInsets = endInsets;
		this.typeMask = typeMask;
		this.view = view;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		controller.setFraction(animation.getAnimatedFraction());
		final float animationFract = controller.getInterpolatedFraction();
		
		WindowInsetsCompat.Builder typeSpecs;
		
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			typeSpecs = new WindowInsetsCompat.Builder(startInsets);
		}
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			typeSpecs = new WindowInsetsCompat.Builder(startInsets);
		}
		else {
			typeSpecs = new WindowInsetsCompat.Builder(startInsets);
		}
		// Steps through the single-bit inset type flags 1, 2, 4 up to 256, nine types in all.
		for (int type = 1; type <= 256; type <<= 1) {
			if ((typeMask & type) == 0) {
				typeSpecs.setInsets(type, startInsets.getInsets(type));
			}
			else {
				Insets startInset = startInsets.getInsets(type);
				Insets endInset = endInsets.getInsets(type);
				// Each side is the start value minus the remaining share of (start − end), rounded
				// by adding 0.5 before truncating. For example, with top going from 100 to 0 at
				// fraction 0.25, the offset is (int)(0.5 + 100 × 0.75) = 75, so top becomes 25.
				int left = (int) (0.5 + (startInset.left - endInset.left) * (1 - animationFract));
				int top = (int) (0.5 + (startInset.top - endInset.top) * (1 - animationFract));
				int right = (int) (0.5 + (startInset.right - endInset.right) * (1 - animationFract));
				int bottom = (int) (0.5 + (startInset.bottom - endInset.bottom) * (1 - animationFract));
				// Taking the max with Insets.NONE keeps every side at zero or above.
				typeSpecs.setInsets(type, Insets.max(Insets.subtract(startInset, Insets.of(left, top, right, bottom)), Insets.NONE));
			}
		}

		WindowInsetsCompat result = typeSpecs.build();
		List<WindowInsetsAnimationCompat> r=Collections.singletonList( controller);
		// The controller is passed as the only running animation.
		InsetsAnimationDispatcher.dispatchOnProgress(view, result, r);
	}
}
