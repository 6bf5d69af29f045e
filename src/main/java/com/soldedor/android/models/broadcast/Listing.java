package com.soldedor.android.models.broadcast;

/**
 * One scheduled live broadcast of the station's schedule: its start, in epoch seconds.
 */
public class Listing {

    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
