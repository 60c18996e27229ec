// Stand-in for Crashlytics' wrapper that runs a task on its background worker.
package unnamed;

public final class TaskWrapper implements Runnable {
    public final Runnable task;

    public TaskWrapper(Runnable task, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
