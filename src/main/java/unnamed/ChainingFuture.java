/*
 * Chains two asynchronous steps: once firstFuture is done, run() passes its value through the
 * AsyncFunction and attaches a listener to the future that comes back. The result is read from the
 * inherited delegate. cancel() and run() share two signals. cancelSignal passes the interrupt flag
 * across when a cancel races the function, and doneLatch lets get() wait until run() has finished
 * and written secondFuture. run() expects firstFuture to be complete, and it clears function and
 * firstFuture in every path.
 */
package unnamed;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ChainingFuture extends ChainedFutureBase implements Runnable {
	public AsyncFunction function;
	public ListenableFuture firstFuture;

	/**
	 * Written by run() and read by cancel() and get() on other threads, hence volatile.
	 */
	public volatile ListenableFuture secondFuture;
	// Carries the mayInterruptIfRunning flag from cancel() to run().
	public final LinkedBlockingQueue<Boolean> cancelSignal = new LinkedBlockingQueue<>(1);
	// Released once run() has finished.
	public final CountDownLatch doneLatch = new CountDownLatch(1);
	public ChainingFuture(AsyncFunction fn, ListenableFuture firstFuture) {
		function = fn;
		Objects.requireNonNull(firstFuture);
		this.firstFuture = firstFuture;
	}
	/**
	 * Retries take() after each interrupt, then restores the thread's interrupt flag so the
	 * interrupt is not lost.
	 */
	public static <T> T takeUninterruptibly(LinkedBlockingQueue<T> queue) {
		boolean interrupted = false;
		try {
			while (true) {
				try {
					return queue.take();
				} catch (InterruptedException e) {
					interrupted = true;
				}
			}
		} finally {
			if (interrupted) {
				Thread.currentThread().interrupt();
			}
		}
	}

	@Override
	public final boolean cancel(boolean mayInterruptIfRunning) {
		// The flag is posted only when delegate.cancel succeeds; both the first and any current
		// second future are then cancelled with the same flag.
		if (delegate.cancel(mayInterruptIfRunning)) {
			putUninterruptibly(cancelSignal, mayInterruptIfRunning);
			ListenableFuture first = firstFuture;
			if(first != null)
				first.cancel(mayInterruptIfRunning);
			ListenableFuture second = secondFuture;
			if (second != null)
				second.cancel(mayInterruptIfRunning);
			return true;
		}
		return false;
	}
	private static void putUninterruptibly(LinkedBlockingQueue<Boolean> queue, boolean v) {
		boolean interrupted = false;
		try {
			while (true) {
				try {
					queue.put(v);
					break;
				} catch (InterruptedException e) {
					interrupted = true;
				}
			}
		} finally {
			if (interrupted) {
				Thread.currentThread().interrupt();
			}
		}
	}

	@Override public void run() {
		try {
			Object sourceResult;
			try {
				sourceResult = FutureUtils.getDone(firstFuture);
			} catch (CancellationException e) {
				// Propagate cancellation to this future.
				cancel(false);
				return;
			} catch (ExecutionException e) {
				Throwable cause = e.getCause();
				if (resultHandler != null)
					resultHandler.setException(cause);
				return;
			}
			ListenableFuture resultFuture = function.apply(sourceResult);
			secondFuture = resultFuture;
			// If cancel() ran while the function was working, it has already posted its flag, and
			// taking it here cancels the new future the same way. Because secondFuture is written
			// before this check, a cancel that comes after the check finds it and cancels it
			// directly.
			if (delegate.isCancelled()) {
				resultFuture.cancel(takeUninterruptibly(cancelSignal));
				secondFuture = null;
				return;
			}
			resultFuture.addListener(new ListenerRunnable(this, resultFuture, 6, false), AppLogger.directExecutor());
		} catch (UndeclaredThrowableException e) {
			Throwable cause = e.getCause();
			if (resultHandler != null)
				resultHandler.setException(cause);
		} catch (Exception e) {
			if (resultHandler != null)
				resultHandler.setException(e);
		} catch (Error e) {
			if (resultHandler != null)
				resultHandler.setException(e);
		} finally {
			// doneLatch is counted down last, so a get() waiting on it sees secondFuture already
			// written.
			function = null;
			firstFuture = null;
			doneLatch.countDown();
		}
	}
	@Override
	public final Object get() throws InterruptedException, ExecutionException {
		// Waits on each stage in turn: firstFuture, then run() through the latch, then
		// secondFuture. A failure in either future surfaces here as its own ExecutionException.
		if (!delegate.isDone()) {
			ListenableFuture first = firstFuture;
			if(first != null)
				first.get();

			doneLatch.await();
			ListenableFuture second = secondFuture;
			if (second != null)
				second.get();
		}
		return delegate.get();
	}
	@Override
	public final Object get(long timeout, TimeUnit unit)
			throws InterruptedException, ExecutionException, TimeoutException {
		if (delegate.isDone()) {
			return delegate.get(timeout, unit);
		}
		// Everything is kept in nanoseconds so each wait can be subtracted from the budget. For
		// example, 2 s becomes 2,000,000,000 ns, and if firstFuture takes 0.5 s, 1,500,000,000 ns
		// remain for the latch.
		if (unit != TimeUnit.NANOSECONDS) {
			timeout = TimeUnit.NANOSECONDS.convert(timeout, unit);
			unit = TimeUnit.NANOSECONDS;
		}
		long start = System.nanoTime();
		ListenableFuture first = firstFuture;
		if (first != null) {
			first.get(timeout, unit);
			timeout -= Math.max(0, System.nanoTime() - start);
			start = System.nanoTime();
		}
		if (!doneLatch.await(timeout, unit)) {
			throw new TimeoutException();
		}
		timeout -= Math.max(0, System.nanoTime() - start);
		start = System.nanoTime();
		ListenableFuture second = secondFuture;
		if(second != null) {
			second.get(timeout, unit);
			timeout -= Math.max(0, System.nanoTime() - start);
		}
		return delegate.get(timeout, unit);
	}
}
