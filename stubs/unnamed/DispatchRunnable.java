// Stand-in for the lambda that marks an autofocus run finished, on the host's thread.
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final AutoFocusListener listener;

    public DispatchRunnable(AutoFocusListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.focusHost.focusing = false;
    }
}
