/*
 * Click listener for the result screen's header buttons; kind picks the action.
 */
package unnamed;

import android.view.View;

import com.evvolor.qrcodescanner.ui.activities.result.ResultCodeActivity;

/**
 * Header buttons of the result screen: kind 0 goes back, kind 1 saves the code image and shares
 * it.
 */
public final class ResultClickAction implements View.OnClickListener {
    public final ResultCodeActivity activity;
    public final int kind;

    public ResultClickAction(ResultCodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        // Every kind other than 0 takes this path. A ViewHolderAdapter of kind 1 does the work and
        // hands its path to a ResultConsumer of kind 1, which shares the file.
        new ViewHolderAdapter(activity, 1).onResult(new ResultConsumer(activity, 1));
    }
}
