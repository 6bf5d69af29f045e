/*
 * Formats broadcast times for schedules, reminders and the test screen, and copies the current
 * broadcast title onto related videos. Depending on the method, inputs are epoch values in seconds
 * or in milliseconds; seconds are multiplied by 1000 before use. Hour and minute text comes from
 * Calendar fields. Month and day come from SimpleDateFormat. Zone abbreviations come from
 * getTimeZoneWithDaylightSavings, which knows only three US zones.
 */
package com.soldedor.android.utils;

import android.util.Log;

import com.soldedor.android.models.broadcast.Broadcast;
import com.soldedor.android.models.broadcast.BroadcastItem;
import com.soldedor.android.models.broadcast.Listing;
import com.soldedor.android.models.post.Post;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * <h1>LiveBroadcastUtils</h1>
 * <p>
 *     Utils for live broadcast event
 *
 * </p>
 */

public class LiveBroadcastUtils {

    private static final String
        TAG = "LiveBroadcastUtils",
        TIME_ZONE_NEW_YORK = "America/New_York",
        TIME_ZONE_LOS_ANGELES = "America/Los_Angeles",
        TIME_ZONE_CHICAGO = "America/Chicago",
        AM = "AM",
        PM = "PM";
    /**
     * Formats an epoch in seconds as h:mm aa in the given time zone.
     * example: 4:00 PM
     */
    public static String formatToScheduleTime(long timeInSecond , TimeZone timeZone){
        String scheduleTime = "";
        try {
            // Locale.US keeps the AM/PM marker in English whatever the device language. Any
            // formatting error is logged and "" is returned.
            SimpleDateFormat formatter = new SimpleDateFormat("h:mm aa", Locale.US);
            formatter.setTimeZone(timeZone);
            String dateString = formatter.format(new Date(formatToMilliSecond(timeInSecond)));
            scheduleTime = dateString;
        } catch (Exception e) {
            Log.e ("Time", "convertDateToHour: ", e);
        }
        return scheduleTime;
    }

    /**
     * Same output as formatToScheduleTime, but the input is already in milliseconds.
     */
    public static String formatToScheduleTimeFromMilli(long timeInMilli , TimeZone timeZone) {
        String scheduleTime = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("h:mm aa", Locale.US);
            formatter.setTimeZone(timeZone);
            String dateString = formatter.format(new Date(timeInMilli));
            scheduleTime = dateString;
        } catch (Exception e) {
            Log.e("Time", "convertDateToHour: ", e);
        }
        return scheduleTime;
    }

    /**
     * Packs hour and minute in the device's default zone into one integer. 4:30 PM gives 16*100+30
     * = 1630, and 0:05 gives 5.
     */
    public static int formatToHHmm(long timeInSecond) {
        long timeInMillisecond = formatToMilliSecond(timeInSecond);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillisecond);
        return calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE);
    }

    public static int formatInMillisToHHmm(long timeInMillisecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillisecond);
        return calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE);
    }

    /**
     * Seconds to milliseconds, so 60 becomes 60000.
     */
    public static long formatToMilliSecond(long timeInSecond) {
        return timeInSecond * 1000;
    }

    /**
     * Builds "date time AM/PM zone" in the broadcast's own time zone. The zone abbreviation is
     * dropped when it matches the device zone's abbreviation at the same instant.
     */
    public static String formatToReminderTime(String timezoneID, long timeInMillisecond) {
        String time, amPm, zone, zoneWithDayLightSaving;
        TimeZone broadcastZone = TimeZone.getTimeZone(timezoneID);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(broadcastZone);
        calendar.setTimeInMillis(timeInMillisecond);

        time = formatToRegularHour(calendar);
        time += ":" + formatToDoubleDigitMin(calendar);

        int am_pm = calendar.get(Calendar.AM_PM);
        // Calendar.AM_PM is 1 for PM and 0 for AM.
        amPm = am_pm == 1 ? PM : AM;

        String defaultZone = TimeZone.getDefault().getID();

        //get the daylight saving Time Zone for show Reminder dialog
        zoneWithDayLightSaving = getTimeZoneWithDaylightSavings(timeInMillisecond, defaultZone);
        zone = getTimeZoneWithDaylightSavings(timeInMillisecond, timezoneID);
        // A New York broadcast seen on a New York device gives "EDT" twice and is blanked, while
        // on a Chicago device "EDT" stays. Two zones outside the known three both give "", so they
        // also match. The format string below still adds its trailing space when zone is empty.
        if (zone.equals(zoneWithDayLightSaving)) zone = "";

        // The month name follows the device locale, while time and AM/PM come from the Calendar
        // fields above.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d", Locale.getDefault());
        dateFormat.setTimeZone(broadcastZone);
        String dateFormatted = dateFormat.format(new Date(timeInMillisecond));
        return String.format("%s %s %s %s", dateFormatted, time, amPm, zone);
    }

    /**
     * Hours 13 to 23 become 1 to 11; 12 stays "12" and midnight gives "12".
     */
    private static String formatToRegularHour(Calendar calendar) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour > 12 ? String.valueOf(hour - 12) : String.valueOf(hour == 0 ? 12 : hour);
    }

    private static String formatToDoubleDigitMin(Calendar calendar) {
        int minute = calendar.get(Calendar.MINUTE);
        // Single-digit minutes get a leading zero: 5 gives "05", and 42 stays "42".
        return minute < 10 ?  String.format("0%s", calendar.get(Calendar.MINUTE)) : String.valueOf(minute);
    }

    public static String getTimeZoneWithDaylightSavings(long time, String timeZone){
        // Daylight status is taken at the given instant, so the same zone yields different
        // abbreviations across the year.
        boolean isDaylightSaving = TimeZone.getTimeZone(timeZone)
                .inDaylightTime(new Date(time));

        // Only these three zone IDs are recognised. Every other ID, including zones with the same
        // offset, returns "".
        switch (timeZone) {
            case TIME_ZONE_NEW_YORK:
                return isDaylightSaving ? "EDT" : "EST";
            case TIME_ZONE_LOS_ANGELES:
                return isDaylightSaving ? "PDT" : "PST";
            case TIME_ZONE_CHICAGO:
                return isDaylightSaving ? "CDT" : "CST";
        }
        return "";
    }

    //test
    public static ArrayList<Listing> getTestData(long currentEpoch) {
        // Takes currentEpoch in milliseconds and returns four listings with second-based
        // timestamps at now, +30 minutes, +60 minutes and +180 minutes.
        ArrayList<Listing> listings = new ArrayList<>();

        Listing listing1 = new Listing();
        Listing listing2 = new Listing();
        Listing listing3 = new Listing();
        Listing listing4 = new Listing();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime  (new Date(currentEpoch));

        listing1.setTimestamp(currentEpoch/1000);
        // Each add builds on the previous offset because the same calendar keeps advancing.
        calendar.add(Calendar.MINUTE, 30);
        listing2.setTimestamp(calendar.getTimeInMillis()/1000);
        calendar.add(Calendar.MINUTE, 30);
        listing3.setTimestamp(calendar.getTimeInMillis()/1000);
        calendar.add(Calendar.HOUR, 2);
        listing4.setTimestamp(calendar.getTimeInMillis()/1000);

        listings.add(listing1);
        listings.add(listing2);
        listings.add(listing3);
        listings.add(listing4);

        return listings;
    }

    /**
     * Like formatToReminderTime, but it takes seconds and uses the device's default zone. It
     * always appends the zone abbreviation, which is empty outside the three known zones.
     */
    public static String formatToTestTime(long timeInSecond) {
        long timeInMillisecond = formatToMilliSecond(timeInSecond);
        String time, amPm;

        TimeZone defaultZone = TimeZone.getDefault();
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance uses the default zone, matching the date formatter below.
        calendar.setTimeInMillis(timeInMillisecond);

        time = formatToRegularHour(calendar);

        time += ":" + formatToDoubleDigitMin(calendar);

        int am_pm = calendar.get(Calendar.AM_PM);
        amPm = am_pm == 1 ? PM : AM;

        //get the daylight saving Time Zone for show Reminder dialog
        String zoneWithDayLightSaving = getTimeZoneWithDaylightSavings(timeInMillisecond, defaultZone.getID());

        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d", Locale.getDefault());
        dateFormat.setTimeZone(defaultZone);
        String dateFormatted = dateFormat.format(new Date(timeInMillisecond));
        return String.format("%s %s %s %s", dateFormatted, time, amPm, zoneWithDayLightSaving);
    }


    public static void validateAndSetLiveTitle(Broadcast broadcast, List<Post> relatedPosts) {
        // With no broadcast or no current item nothing changes; once a current item exists,
        // relatedPosts must be non-null.
        BroadcastItem item = broadcast != null ? broadcast.getCurrent() : null;
        if (item != null && !relatedPosts.isEmpty()) {
            for (Post relatedPost : relatedPosts) {
                // Posts without a video are skipped, and every video gets the same current title.
                if (relatedPost.getVideo() != null) {
                    relatedPost.getVideo().setLiveTitle(item.getTitle());
                }
            }
        }
    }

}
