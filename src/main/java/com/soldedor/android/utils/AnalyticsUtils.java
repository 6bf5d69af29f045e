/*
 * Converts posts, settings and flags into the fixed label strings sent with analytics events, and
 * reports whether the app is in the background. The content-type helpers chain together.
 * convertPostToContentType yields a short key, and convertContentTypeToPrettyString turns that key
 * into a page label. isContentType recognises exactly those four page labels.
 */
package com.soldedor.android.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.models.post.Post;

import java.util.List;

/**
 * <h1>AnalyticsUtils</h1>
 * <p>
 *     Utils for analytic event
 *
 * </p>
 */
public class AnalyticsUtils {

    public static String NONE = "None";

    /**
     * Checks run in order and the first match wins, so a post that is both an image and a gallery
     * maps to "post_image". A null post or an unrecognised type gives "".
     */
    public static String convertPostToContentType(Post post) {
        if(post == null) return "";

        if(post.isImagePost() || "images".equals(post.getType())) {
            return "post_image";
        } else if(post.isGalleryPost() || "PhotoGallery".equals(post.getType())){
            return "post_gallery";
        } else if(post.isVideoPost() || "videoClip".equals(post.getType()) || "videoPlaylist".equals(post.getType())){
            return "post_video";
        } else if(post.isSnippet()) {
            return "snippet";
        } else if("noaa-alert".equals(post.getType())) {
            return "noaa_alert";
        } else if("post".equals(post.getType())) {
            return "post";
        } else {
            return "";
        }
    }

    public static String convertContentTypeToPrettyString(String postType) {
        switch (postType) {
            // default shares the "post" branch, so "snippet", "noaa_alert", "" or any other key
            // all become "story only page".
            default:
            case "post":
                return "story only page";
            case "post_image":
                return "story & image page";
            case "post_video":
                return "story & video page";
            case "post_gallery":
                return "gallery page";
        }
    }

    public static boolean isContentType(String category) {
        return "gallery page".equals(category) || "story & video page".equals(category) || "story & image page".equals(category) || "story only page".equals(category);
    }

    public static String getLinkType(String url, String domainURL) {
        // Substring test, so a domainURL appearing anywhere in url, including a query string,
        // counts as internal.
        return url.contains(domainURL) ? "Internal" : "External";
    }

    public static String convertArrayToString(String[] array) {
        if (array.length > 0) {
            StringBuilder temp = new StringBuilder();
            for (String anArray : array) {
                temp.append(anArray).append(",");
            }
            // Drops the trailing comma, so {"a","b"} gives "a,b". An empty array skips this block
            // and returns "".
            temp.deleteCharAt(temp.length() - 1);
            return temp.toString();
        }
        return "";
    }

    /**
     * check if application is in background ?
     *
     * @return boolean true if application is in background , application is no longer visible
     * to the users
     */
    public static boolean isAppIsInBackground(Context context) {
        // Starts as true, meaning background, and is cleared only when this package is found in
        // the foreground. Any exception therefore also reports background.
        boolean foregroundState = true;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Above API 20 the running processes are inspected. Any process with foreground
            // importance whose package list contains this package marks the app as foreground.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                List<ActivityManager.RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo task : tasks) {
                    if (task.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (String activeProcess : task.pkgList) {
                            if (activeProcess.equals(context.getPackageName())) {
                                foregroundState = false;
                            }
                        }
                    }
                }
            } else {
                ComponentName componentInfo;

                if (am != null){
                    // Older releases read the top activity of the single most recent task.
                    componentInfo = am.getRunningTasks(1).get(0).topActivity;
                    if (componentInfo.getPackageName().equals(context.getPackageName()))
                        foregroundState = false;
                }

            }
        } catch (Exception e) {
            Log.e("Utils", "isAppIsInBackground: ", e);
        }
        return foregroundState;
    }

    public static String parseAutoPlayTypeToString(int type) {
        switch (type) {
        case AppPreferences.VIDEO_AUTOPLAY_NEVER:
            return "Autoplay Disabled";
        case AppPreferences.VIDEO_AUTOPLAY_WIFI_ONLY:
            return "Autoplay using Wi-Fi only";
        case AppPreferences.VIDEO_AUTOPLAY_ALWAYS:
            return "Autoplay using Wi-Fi and Data";
        }

        // Any value other than the three autoplay constants gives "".
        return "";
    }

    public static int parseBooleanToInt(boolean b) {
        return b ? 1 : 0;
    }

    public static String parseBooleanToLogInStatus(boolean isLoggedIn) {
        return isLoggedIn ? "Logged In" : "Not Logged In";
    }
}
