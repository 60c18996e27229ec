/*
 * Creates a WorkManager worker by reflection from its class name. If loading the class or calling
 * its constructor fails for any reason, the error is logged and null is returned. A worker that
 * reports it has already been used is rejected with IllegalStateException, so each call must
 * produce a fresh instance.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public abstract class WorkerFactoryBase
{
	public static final int DEFAULT_MODE = 0;

	static {
		Logger.tagWithPrefix("WorkerFactory");
	}

	public final ListenableWorker createWorkerByClassName(Context context, String className, WorkerParameters workerParams) {
		Class<? extends ListenableWorker> ClassRef;
		ListenableWorker listenableWorker;

		try {
			// asSubclass throws ClassCastException for a class that is not a ListenableWorker, and
			// the catch treats that like a missing class.
			ClassRef = Class.forName(className).asSubclass(ListenableWorker.class);

		} catch (Throwable throwable) {
			Logger.get().error(new Throwable[]{throwable});
			ClassRef = null;
		}
		if (ClassRef == null) {
			listenableWorker = null;
		} else {
			try {
				// Only a constructor taking exactly (Context, WorkerParameters) is used; a worker
				// class without one yields null.
				listenableWorker = (ListenableWorker) ClassRef.getDeclaredConstructor(new Class[]{Context.class, WorkerParameters.class}).newInstance(new Object[]{context, workerParams});

			} catch (Throwable throwable) {
				Logger.get().error(new Throwable[]{throwable});
				listenableWorker = null;
			}
		}
		if ((listenableWorker != null) && (listenableWorker.isUsed())) {
			throw new IllegalStateException(BitMatrixUtil.concat("WorkerFactory (", getClass().getName(), ") returned an instance of a ListenableWorker (", className, ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker."));

		}

		return listenableWorker;


	}
}
