/*
 * Inflates dialog_exit and looks up its views once, so that ExitDialog reads them as fields;
 * Placeholder only wraps the placeholder view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evvolor.qrcodescanner.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The views of dialog_exit. placeholder is the grey block the shimmer plays over until the ad comes.
 */
public final class ExitDialogBinding {
    public final View root;
    public final View adFrame;
    public final ShimmerFrameLayout shimmerLayout;
    public final Placeholder placeholder;
    public final NativeTemplateView nativeTemplate;
    public final TextView exitButton;
    public final TextView stayButton;

    /**
     * An id that is missing from the layout leaves its field null, because findViewById returns
     * null instead of throwing.
     */
    public ExitDialogBinding(View root) {
        this.root = root;
        this.adFrame = root.findViewById(R.id.exit_ad_frame);
        this.shimmerLayout = root.findViewById(R.id.shimmerLayout);
        this.placeholder = new Placeholder(root.findViewById(R.id.placeholder));
        this.nativeTemplate = root.findViewById(R.id.nativeTemplate);
        this.exitButton = root.findViewById(R.id.btn_exit);
        this.stayButton = root.findViewById(R.id.btn_stay);
    }

    public static ExitDialogBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root gets no parent layout params here; ExitDialog sets it
        // as the content view itself.
        return new ExitDialogBinding(inflater.inflate(R.layout.dialog_exit, null, false));
    }

    /**
     * Holds the placeholder's view as root and has no behaviour of its own.
     */
    public static final class Placeholder {
        public final View root;

        public Placeholder(View root) {
            this.root = root;
        }
    }
}
