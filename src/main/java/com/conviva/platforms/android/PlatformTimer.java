/*
 * Runs repeating tasks on a pool of two named threads. Each scheduled task first runs one interval
 * after scheduling, then once per interval, and a ScheduledTaskHandle wraps its future for the
 * caller. release stops the pool for good.
 */
package com.conviva.platforms.android;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.conviva.api.system.ScheduledTask;
import com.conviva.api.system.TimerInterface;

/**
 * Periodic Timer called at regular intervals
 */

public class PlatformTimer implements TimerInterface {

    private ScheduledThreadPoolExecutor executor = null;

    public PlatformTimer() {
        executor = new ScheduledThreadPoolExecutor(2, new com.conviva.utils.NamedThreadFactory("ConvivaITimerInterface"));
    }

    @Override
    public ScheduledTask scheduleRepeating(Runnable task, int intervalInMs, String tag) {

        // At a fixed rate, a run that overruns its interval delays the next run of that task
        // rather than overlapping it.
        ScheduledFuture<?> result = executor.scheduleAtFixedRate(task, intervalInMs, intervalInMs, TimeUnit.MILLISECONDS);
        return new ScheduledTaskHandle(result);
    }

    @Override
    public void release() {
        // Clean up resources
        if (executor != null) {
            // shutdownNow drops pending runs and interrupts running ones, so later calls to
            // scheduleRepeating are rejected.
            executor.shutdownNow();
        }
    }
}
