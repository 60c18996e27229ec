/*
 * Single-method factory that turns an InitializerFactory into a SchedulerHandle.
 */
package unnamed;

public interface SchedulerCreator {
    SchedulerHandle createScheduler(InitializerFactory schedulerModule);
}
