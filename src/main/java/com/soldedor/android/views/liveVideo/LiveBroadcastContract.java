/*
 * Alert storage keyed by a timestamp, plus formatting a broadcast time for a named time zone.
 */
package com.soldedor.android.views.liveVideo;

public interface LiveBroadcastContract {
    interface Presenter {
        boolean isBroadcastAlertSet(long timestamp);

        void addBroadcastAlert(long timestamp);

        void removeBroadcastAlert(long timestamp);

        String getTime(String timeZoneIdString, long timestamp);
    }
}
