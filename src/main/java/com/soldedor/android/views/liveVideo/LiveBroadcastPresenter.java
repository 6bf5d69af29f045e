/*
 * Implements the broadcast presenter on top of AppPreferences. Alerts are stored and queried there
 * by timestamp, and times are formatted in a configured zone and also in the device zone when the
 * two differ.
 */
package com.soldedor.android.views.liveVideo;

import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.utils.LiveBroadcastUtils;

import java.util.TimeZone;

public class LiveBroadcastPresenter implements LiveBroadcastContract.Presenter {

    private final AppPreferences prefs;

    public LiveBroadcastPresenter(AppPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public boolean isBroadcastAlertSet(long timestamp) {
        // Stored alerts are compared as decimal strings, so the caller must pass the same
        // millisecond value that addBroadcastAlert received.
        return prefs.getLiveBoradcastAlerts().contains(String.valueOf(timestamp));
    }

    @Override
    public void addBroadcastAlert(long timestamp) {
        prefs.addLiveBroadcastAlert(timestamp);
    }

    @Override
    public void removeBroadcastAlert(long timestamp) {
        prefs.removeLiveBroadcastAlert(timestamp);
    }

    @Override
    public String getTime(String timeZoneIdString, long timestamp) {

        final TimeZone localTimeZone = TimeZone.getDefault();
        // An unrecognised id yields GMT, per TimeZone.getTimeZone.
        TimeZone mainTimezone = TimeZone.getTimeZone(timeZoneIdString);
        final String timeFormat = "%s %s";

        if (mainTimezone.equals(localTimeZone)) {
            return String.format(timeFormat, LiveBroadcastUtils.formatToScheduleTime(timestamp, mainTimezone),
                    LiveBroadcastUtils.getTimeZoneWithDaylightSavings(
                            LiveBroadcastUtils.formatToMilliSecond(timestamp), timeZoneIdString));
        }

        // Main zone first, then device zone, joined by a slash. Each zone label comes from
        // getTimeZoneWithDaylightSavings at the broadcast's millisecond instant, not at the
        // current time.
        return String.format(timeFormat + "/" + timeFormat, LiveBroadcastUtils.formatToScheduleTime(timestamp, mainTimezone),
                LiveBroadcastUtils.getTimeZoneWithDaylightSavings(
                        LiveBroadcastUtils.formatToMilliSecond(timestamp), timeZoneIdString),
                LiveBroadcastUtils.formatToScheduleTime(timestamp, localTimeZone),
                LiveBroadcastUtils.getTimeZoneWithDaylightSavings(
                        LiveBroadcastUtils.formatToMilliSecond(timestamp), localTimeZone.getID()));
    }
}
