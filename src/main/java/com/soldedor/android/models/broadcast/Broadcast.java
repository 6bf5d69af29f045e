package com.soldedor.android.models.broadcast;

/**
 * What the live channel is airing: the current program.
 */
public class Broadcast {

    private BroadcastItem current;

    public BroadcastItem getCurrent() {
        return current;
    }
}
