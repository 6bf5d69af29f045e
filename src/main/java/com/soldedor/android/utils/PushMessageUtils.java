/*
 * Reads categorisation and routing fields from the extras of an Urban Airship push message.
 * Segment extras are semicolon-separated lists. The news segments drive the category and weather
 * checks, with the first place segment as the category fallback.
 */
package com.soldedor.android.utils;

import com.urbanairship.push.PushMessage;

public class PushMessageUtils {

    private PushMessageUtils() {
    }

    public static String getCategory(PushMessage pushMessage) {
        String segments = pushMessage.getExtra("news-segments", null);
        String category;

        if (segments != null && !segments.isEmpty()) {
            String[] segmentsArr = segments.split(";");
            // "politics;local" is split into two pieces and passed to Utils.listJoin with ", ".
            // With no news segments, the first place segment is used instead.
            category = segmentsArr.length > 0 ? Utils.listJoin(segmentsArr, ", ") : getFirstLocation(pushMessage);
        } else {
            category = getFirstLocation(pushMessage);
        }

        return category;
    }

    public static boolean isWeatherAlert(PushMessage pushMessage) {
        String segments = pushMessage.getExtra("news-segments", null);
        String category;
        boolean isWeatherAlert = false;

        if (segments != null && !segments.isEmpty()) {
            String[] segmentsArr = segments.split(";");
            // Only the first segment decides, so "weather;local" is an alert and "local;weather"
            // is not.
            category = segmentsArr.length > 0 ? segmentsArr[0] : null;
            if(category != null && category.equalsIgnoreCase("weather")) isWeatherAlert = true;
        }

        return isWeatherAlert;
    }

    public static String getFirstLocation(PushMessage pushMessage) {
        String location = pushMessage.getExtra("place-segments", null);

        if (location != null) {
            String[] segmentsArr = location.split(";");
            // Returns "" when the place extra is absent.
            if(segmentsArr.length > 0 && segmentsArr[0] != null)
                return segmentsArr[0];
        }
        return "";
    }

    public static String getType(PushMessage pushMessage) {
        String type = pushMessage.getExtra("type", null);
        if(type == null) {
            // Without a type extra, a present url extra makes the type "url"; with neither, the
            // result is null.
            type = pushMessage.getExtra("url", null) != null ? "url" : null;
        }
        return type;
    }

    public static boolean isBreaking(PushMessage pushMessage) {
        // A missing extra defaults to "", so only a case-insensitive "true" counts as breaking.
        return pushMessage.getExtra("breaking", "").equalsIgnoreCase("true");
    }

    public static String getId(PushMessage pushMessage) {
        return pushMessage.getExtra("id", null);
    }
}
