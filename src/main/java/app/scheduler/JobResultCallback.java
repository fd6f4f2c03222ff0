/*
 * Receives a job's JobResult, logs it with the job info and passes it on to the wrapped callback.
 * A RETRY after the retry limit is instead turned into a one-hour reschedule and reported as
 * FAILURE, unless the job's conflict strategy is 1.
 */
package app.scheduler;

import U.s_2;

import com.urbanairship.UALog;

public final class JobResultCallback implements Y1.a_2 {

   public final JobScheduler scheduler;
   public final JobSpec jobInfo;
   public final long attempts;
   public final s_2 callback;

   public JobResultCallback(JobScheduler scheduler, JobSpec jobInfo, long attempts, s_2 callback) {
      this.scheduler = scheduler;
      this.jobInfo = jobInfo;
      this.attempts = attempts;
      this.callback = callback;
   }

   @Override
   public final void b(Object o) {
      // An argument that is not a JobResult throws ClassCastException here.
      JobResult result = (JobResult) o;
      UALog.v("Job finished. Job info: %s, result: %s", new Object[]{this.jobInfo, result});
      boolean isRetry;
      if(result == JobResult.RETRY) {
         isRetry = true;
      } else {
         isRetry = false;
      }

      boolean reachedLimit;
      if(this.attempts >= 5L) {
         reachedLimit = true;
      } else {
         reachedLimit = false;
      }

      boolean conflictStrategyIsOne;
      if(this.jobInfo.conflictStrategy == 1) {
         conflictStrategyIsOne = true;
      } else {
         conflictStrategyIsOne = false;
      }

      s_2 callback = this.callback;
      // Example: with attempts 5, RETRY and strategy 0, the job is rescheduled in oneHourMs and
      // FAILURE is reported; with attempts 4, RETRY is forwarded unchanged.
      if(isRetry && reachedLimit && !conflictStrategyIsOne) {
         UALog.v("Job retry limit reached. Rescheduling for a later time. Job info: %s", new Object[]{this.jobInfo});
         this.scheduler.scheduleWithDelay(this.jobInfo, JobScheduler.oneHourMs);
         callback.b(JobResult.FAILURE);
      } else {
         callback.b(result);
      }
   }
}
