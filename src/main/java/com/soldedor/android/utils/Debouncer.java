package com.soldedor.android.utils;

import android.os.SystemClock;

/**
 * Passes a value on to its callback at most once per interval: a call within the interval after
 * the last one passed on is dropped.
 */
public class Debouncer<T> {
    public interface Callback<T> {
        void call(T value);
    }

    private final Callback<T> callback;
    private final long intervalMs;
    private long lastCall = -1;

    public Debouncer(Callback<T> callback, long intervalMs) {
        this.callback = callback;
        this.intervalMs = intervalMs;
    }

    public void call(T value) {
        long now = SystemClock.uptimeMillis();
        if (lastCall < 0 || now - lastCall >= intervalMs) {
            lastCall = now;
            callback.call(value);
        }
    }
}
