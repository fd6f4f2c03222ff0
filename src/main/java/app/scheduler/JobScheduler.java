/*
 * Schedules JobSpecs through GlobalAppSettingsQuery.scheduleJob, delaying each one by the larger
 * of its minDelayMs and the wait its rate limits still require. getInstance provides a
 * process-wide instance. setRateLimit registers a limit per id, and computeRateLimitDelay reads
 * the recorded timestamps under the limiter's lock. When scheduling throws JobSchedulerException,
 * the job is queued in pendingJobs and a retry runnable is posted on the main looper; each later
 * scheduleWithDelay flushes that queue first.
 */
package app.scheduler;

import app.bridge.TreeData;

import app.content.GlobalAppSettingsQuery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.material.textfield.x_2;
import com.urbanairship.UALog;

import app.adapter.TaggedAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Schedules jobs with built in rate limiting.
 */
public final class JobScheduler {

    /**
     * 3,600,000 ms; JobResultCallback uses it as the reschedule delay once a job reaches its retry
     * limit.
     */
    public static final long oneHourMs = TimeUnit.HOURS.toMillis(1);

    public static JobScheduler INSTANCE;

    public final GlobalAppSettingsQuery jobDispatcher;
    public final TaggedAdapter throttler;
    public final TreeData rateLimiter;
    public final Context context;
    public final ArrayList<PendingJob> pendingJobs = new ArrayList<>();
    public final x_2 retryRunnable = new x_2(this, 14);

    public JobScheduler(Context context) {
        GlobalAppSettingsQuery jobDispatcher = new GlobalAppSettingsQuery(24);
        TaggedAdapter throttler = new TaggedAdapter(9);
        TreeData rateLimiter = new TreeData(17);
        // Keeps the application context, so the long-lived instance does not hold on to the
        // caller's Activity or Service.
        this.context = context.getApplicationContext();
        this.jobDispatcher = jobDispatcher;
        this.throttler = throttler;
        this.rateLimiter = rateLimiter;
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * the argument.
     */
    public static JobScheduler getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (JobScheduler.class) {
                if (INSTANCE == null) {
                    INSTANCE = new JobScheduler(context);
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Schedules the given job info.
     *
     * @param jobInfo The job info.
     */
    public final void schedule(final JobSpec jobInfo) {
        // Check rate limiting
        long delay = computeRateLimitDelay(jobInfo);

        // Schedule
        scheduleWithDelay(jobInfo, Math.max(jobInfo.minDelayMs, delay));
    }

    public final void scheduleWithDelay(final JobSpec jobInfo, long delayMs) {
        try {
            // All good, schedule, but first, schedule any pending jobs
            flushPending();
            // If flushPending throws, this job is never attempted, and the catch below queues it
            // along with the pending jobs that failed.
            GlobalAppSettingsQuery.scheduleJob(context, jobInfo, delayMs);
        } catch (JobSchedulerException e) {
            // Schedule failed, retry on the main thread
            UALog.e(e, "Scheduler failed to schedule jobInfo");

            synchronized (pendingJobs) {
                pendingJobs.add(new PendingJob(jobInfo, delayMs));
            }

            Handler handler = new Handler(Looper.getMainLooper());
            // Removing before posting keeps a single retry queued, pushed back to one second after
            // the latest failure.
            handler.removeCallbacks(retryRunnable);
            handler.postDelayed(retryRunnable, 1000);
        }
    }

    /**
     * Attempt to flush any pending jobs.
     */
    public final void flushPending() throws JobSchedulerException {
        synchronized (pendingJobs) {
            // The loop iterates a copy so that removing from pendingJobs does not disturb it. A
            // throw stops the loop: that job and later ones stay queued, while earlier ones have
            // already been removed.
            ArrayList<PendingJob> pending = new ArrayList<>(pendingJobs);
            for (PendingJob job : pending) {
                GlobalAppSettingsQuery.scheduleJob(context, job.jobInfo, job.delayMs);
                pendingJobs.remove(job);
            }
        }
    }

    public final long computeRateLimitDelay(JobSpec jobInfo) {
        long minDelay = 0;
        for (String rateLimitId : (HashSet<String>) jobInfo.rateLimitIds) {
            TreeData limiter = rateLimiter;
            Object lock = limiter.lock;
            Q3.e_2 result;
            synchronized (lock) {
                List timestamps = (List) ((HashMap) limiter.eventsById).get(rateLimitId);
                RateLimit limit = (RateLimit) ((HashMap) limiter.limitsById).get(rateLimitId);
                long currentTimeMillis = System.currentTimeMillis();
                if (timestamps != null && limit != null) {
                    TreeData.pruneEvents(timestamps, limit, currentTimeMillis);
                    if (timestamps.size() >= 1) {
                        // Wait left since the newest timestamp: with delayMs 60000 and the last
                        // event 20000 ms ago, this is 40000.
                        long remaining = limit.delayMs - (currentTimeMillis - (Long) timestamps.get(timestamps.size() - 1));
                        result = new Q3.e_2(1, remaining, false);
                    } else {
                        result = new Q3.e_2(2, 0L, false);
                    }
                } else {
                    // An id with no registered limit or no timestamp list adds no delay.
                    result = null;
                }
            }
            if (result != null && result.a == 1) {
                long ms = TimeUnit.MILLISECONDS.convert(result.b, TimeUnit.MILLISECONDS);
                // The largest remaining wait across all ids wins; an empty rateLimitIds set gives
                // 0.
                minDelay = Math.max(minDelay, ms);
            }
        }

        return minDelay;
    }

    public final void setRateLimit(String rateId, long rate, TimeUnit timeUnit) {
        TreeData limiter = rateLimiter;
        // Replaces any earlier limit for the id and resets its timestamp list; for example, 5
        // SECONDS stores 5000 ms.
        synchronized (limiter.lock) {
            ((HashMap) limiter.limitsById).put(rateId, new RateLimit(timeUnit.toMillis(rate)));
            ((HashMap) limiter.eventsById).put(rateId, new ArrayList<>());
        }
    }

}
