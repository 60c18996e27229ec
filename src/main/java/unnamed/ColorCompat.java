package unnamed;

import androidx.core.content.ContextCompat;

/**
 * The screens reach ContextCompat's static helpers (getColor, checkSelfPermission,
 * getMainExecutor) under this name.
 */
public class ColorCompat extends ContextCompat {
}
