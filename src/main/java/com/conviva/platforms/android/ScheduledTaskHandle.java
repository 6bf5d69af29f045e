package com.conviva.platforms.android;

import com.conviva.api.system.CancellableInterface;

import java.util.concurrent.ScheduledFuture;

/**
 * Handle to a scheduled task that can be cancelled.
 */
public class ScheduledTaskHandle implements CancellableInterface {


    private ScheduledFuture<?> future;

    /**
     *
     * Constructor for the handle<br>
     *
     * @param future java ScheduledFuture<?>
     */
    public ScheduledTaskHandle(final ScheduledFuture<?> future) {
        this.future = future;
    }

    /**
     * Cancels the scheduled task, interrupting it if it is running.
     *
     * @return always true
     */
    @Override
    public boolean cancel() {
        // Passing true interrupts a running task; the outcome of cancel is ignored, so true is
        // returned even for a task that already finished.
        this.future.cancel(true);
        return true;
    }
}
