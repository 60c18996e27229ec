package unnamed;

/**
 * What SchedulerCreator.createScheduler hands out.
 */
public interface SchedulerHandle {
}
