package com.conviva.platforms.android;

import java.util.Date;

import com.conviva.api.system.ClockInterface;

/**
 * Provides the current time from the device clock
 *
 */
public class PlatformClock implements ClockInterface {

    @Override
    public double currentTimeMillis() {
        // Wall-clock time, so values jump if the device clock is changed.
        return (double) new Date().getTime();
    }

    @Override
    public void release() {
        // Do Nothing
    }
}
