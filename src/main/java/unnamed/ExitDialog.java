/*
 * A themed dialog that reports its exit and stay choices to listener as DialogAction values. When
 * show1Exit is set before creation, it also loads the exit native ad; otherwise the ad frame is
 * hidden.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * Asks before leaving the app. With show1Exit it carries the exit native ad, which
 * ViewHolderAdapter.bindNativeAd puts in while the dialog shows (showNativeAd). Stay, back and a
 * touch outside all cancel.
 */
public final class ExitDialog extends Dialog {
    public boolean show1Exit;
    public boolean showNativeAd;
    /**
     * Must be set before the dialog shows, because both buttons and every cancel call it.
     */
    public ExitDialogListener listener;
    public ExitDialogBinding binding;

    public ExitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ExitDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // dismiss does not fire the cancel listener, so exit reports only action 1.
        binding.exitButton.setOnClickListener(v -> {
            dismiss();
            listener.onDialogAction(new DialogAction(1));
        });
        // Going through cancel puts stay on the same path as back and outside touches, and all of
        // them report 0.
        binding.stayButton.setOnClickListener(v -> cancel());
        setOnCancelListener(dialog -> listener.onDialogAction(new DialogAction(0)));
        if (show1Exit) {
            showNativeAd = true;
            new AdLoader.Builder(getContext(), AdConfigHolder.config.exitNativeId)
                    .forNativeAd(new ViewHolderAdapter(this, 0)::bindNativeAd)
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        } else {
            // GONE also frees the frame's space in the layout, so the dialog shrinks around the
            // buttons.
            binding.adFrame.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared once the dialog stops, so an ad that arrives later is left out.
        showNativeAd = false;
    }
}
