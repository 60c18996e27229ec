package unnamed;

import com.evvolor.qrcodescanner.R;

/**
 * The FitButton attributes, in the index order ViewHolderAdapter reads them (values/fit_button.xml
 * declares them in that order, so their ids ascend with it).
 */
public final class FitButtonStyleable {
    public static final int[] ATTRS = R.styleable.FitButton;
}
