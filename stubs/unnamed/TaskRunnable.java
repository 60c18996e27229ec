// Stand-in for the CameraX lambda that issues the next queued capture.
package unnamed;

public final class TaskRunnable implements Runnable {
    public final CameraSession session;

    public TaskRunnable(CameraSession session, int kind) {
        this.session = session;
    }

    @Override
    public void run() {
        session.processQueue();
    }
}
