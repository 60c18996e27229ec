/*
 * Holds one RxJava Scheduler that runs its work on the Android main thread's Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class MainExecutorHolder {
    public static final Scheduler mainExecutor = AndroidSchedulers.from(Looper.getMainLooper());
}
