/*
 * A Runnable that carries one feedback string to the log at info level; kind and dialog travel
 * with it, but run reads only feedback.
 */
package unnamed;

import android.util.Log;

/**
 * Sends the feedback text of a RatingDialog off the main thread. There is no feedback service, so
 * sending means handing it to the log under the tag "RatingDialog".
 */
public final class FeedbackSubmitTask implements Runnable {
    public final int kind;
    public final RatingDialog dialog;
    public final String feedback;

    public FeedbackSubmitTask(int kind, RatingDialog dialog, String feedback) {
        this.kind = kind;
        this.dialog = dialog;
        this.feedback = feedback;
    }

    @Override
    public void run() {
        // A null feedback is still logged, as the text null.
        Log.i("RatingDialog", "Feedback: " + feedback);
    }
}
