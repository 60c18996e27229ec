/*
 * An object whose role depends on kind. As a Callable, it runs encodeBitmap with itself as the
 * callback, so the result lands in value or error before call() inspects them. Kind 25 forwards a
 * success to the ResultCallback stored in arg instead of storing it.
 */
package unnamed;

import com.evvolor.qrcodescanner.ui.activities.result.ResultCodeActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Callable;

/**
 * Steps of the result screen, chosen by kind: 26 holds the screen's disposables and source,
 * 24 builds the code image of the content arg, 25 passes the codes found to the callback arg.
 * of() holds a list of names.
 */
public final class SaveFlow implements Callable<Object>, ResultCallback, OnSuccessListener<Object> {
    public final int kind;
    public Object disposables;
    public ResultSource source;
    public ResultCodeActivity activity;
    public Object arg;
    public String[] names;
    public Object value;
    public Throwable error;

    public SaveFlow(int kind) {
        this.kind = kind;
    }

    public SaveFlow(ResultCodeActivity activity, Object arg, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.arg = arg;
    }

    public static SaveFlow of(String... names) {
        SaveFlow flow = new SaveFlow(0);
        flow.names = names;
        return flow;
    }

    /**
     * Builds the 500 by 500 code image of the content; encodeBitmap reports to this object.
     */
    @Override
    public Object call() throws Exception {
        // The fields are read right after this call, so it relies on encodeBitmap reporting before
        // it returns.
        activity.encodeBitmap((String) arg, 500, this);
        if (error instanceof Exception) {
            // Exceptions are rethrown as they are; any other Throwable is wrapped below so call()
            // can declare only Exception.
            throw (Exception) error;
        }
        if (error != null) {
            throw new Exception(error);
        }
        return value;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 25) {
            ((ResultCallback) arg).onSuccess(result);
            return;
        }
        // Other kinds store the result for call() to return; with no report at all, call() returns
        // null.
        value = result;
    }

    @Override
    public void onFailure(Throwable e) {
        // Stored for every kind, including 25, which forwards only successes.
        error = e;
    }
}
