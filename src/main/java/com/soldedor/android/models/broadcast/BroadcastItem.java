package com.soldedor.android.models.broadcast;

/**
 * A program on the live channel: its title and description, whether it is live, and its length in
 * seconds.
 */
public class BroadcastItem {

    private String title;
    private String description;
    private boolean live;
    private double duration;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isLive() {
        return live;
    }

    public double getDuration() {
        return duration;
    }
}
