package unnamed;

import com.google.android.exoplayer2.scheduler.Requirements;

/** Schedules task execution. */
public interface TaskScheduler {

  /**
   * Schedules to execute task to perform work.
   *
   * @param requirements The {@link Requirements} that need to be met.
   * @param servicePackage The package name of the service to be started.
   * @param serviceAction The action to use for the service.
   * @return Whether the task is scheduled successfully.
   */
  boolean schedule(Requirements requirements, String servicePackage, String serviceAction);

  /**
   * Cancels previously scheduled tasks.
   *
   * @return Whether the cancellation was successful.
   */
  boolean cancel();
}
