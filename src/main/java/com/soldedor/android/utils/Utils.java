package com.soldedor.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.core.content.FileProvider;

import com.soldedor.android.BuildConfig;
import com.soldedor.android.R;
import com.soldedor.android.network.AbcNetwork;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * App-wide helpers: build flavour checks, display sizes, network state, URLs, dates and JSON.
 */
public class Utils {
    private static final String TAG = "Utils";
    /** Build types of this app: release, debugRelease (a release build with debug content), debug and dev. */
    private static final String BUILD_RELEASE = "release";
    private static final String BUILD_DEBUG_RELEASE = "debugRelease";
    private static final String BUILD_DEV = "dev";

    private Utils() {
    }

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static boolean isDev() {
        return BUILD_DEV.equals(BuildConfig.BUILD_TYPE);
    }

    public static boolean isDebugRelease() {
        return BUILD_DEBUG_RELEASE.equals(BuildConfig.BUILD_TYPE);
    }

    public static boolean isNonDebugRelease() {
        return BUILD_RELEASE.equals(BuildConfig.BUILD_TYPE);
    }

    public static boolean isRelease() {
        return isNonDebugRelease() || isDebugRelease();
    }

    /**
     * True while the app runs under an instrumentation test (Espresso on the class path).
     */
    public static boolean isTest() {
        try {
            Class.forName("androidx.test.espresso.Espresso");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static int getPixelSize(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getDisplayWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static float getDisplayDensity(Context context) {
        return getDisplayMetrics(context).density;
    }

    /**
     * The height of a 16:9 frame of the given width.
     */
    public static int get16by9Height(int width) {
        return Math.round(width * 9f / 16f);
    }

    /**
     * The height of a 16:9 frame as wide as the display.
     */
    public static int get16by9Height(Context context) {
        return get16by9Height(getDisplayWidth(context));
    }

    /**
     * The size of a 16:9 player as wide as the display, as "widthxheight" (e.g. "1080x608").
     */
    public static String get16by9WidthByHeight(Context context) {
        int width = getDisplayWidth(context);
        return width + "x" + get16by9Height(width);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * True when the user has switched off auto-rotation.
     */
    public static boolean isOrientationLocked(Activity activity) {
        return android.provider.Settings.System.getInt(activity.getContentResolver(),
                android.provider.Settings.System.ACCELEROMETER_ROTATION, 0) != 1;
    }

    public static boolean hasNetworkConnection(Context context) {
        NetworkCapabilities capabilities = getNetworkCapabilities(context);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean hasWifiConnection(Context context) {
        NetworkCapabilities capabilities = getNetworkCapabilities(context);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    private static NetworkCapabilities getNetworkCapabilities(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || manager.getActiveNetwork() == null) {
            return null;
        }
        return manager.getNetworkCapabilities(manager.getActiveNetwork());
    }

    /**
     * The current time rounded down to a multiple of the given minutes, in milliseconds: the same value
     * for every call within one such interval.
     */
    public static long getTimestamp(int minutes) {
        long interval = minutes * DateUtils.MINUTE_IN_MILLIS;
        return (System.currentTimeMillis() / interval) * interval;
    }

    /**
     * 0 night (before 6), 1 morning, 2 afternoon, 3 evening (from 18).
     */
    public static int getDayPart() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 6) {
            return 0;
        } else if (hour < 12) {
            return 1;
        } else if (hour < 18) {
            return 2;
        }
        return 3;
    }

    public static String formatDate(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }

    /**
     * A post's time as the cards show it: "5 minutes ago" within a day, else the date.
     */
    public static String formatPostDate(Context context, long date) {
        long now = System.currentTimeMillis();
        if (now - date < DateUtils.DAY_IN_MILLIS) {
            return DateUtils.getRelativeTimeSpanString(date, now, DateUtils.MINUTE_IN_MILLIS).toString();
        }
        return DateUtils.formatDateTime(context, date, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH);
    }

    public static String addParamToUrl(String url, String key, String value) {
        if (url == null) {
            return null;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString();
    }

    public static String addWidthToImageUrl(String url, int width) {
        return addParamToUrl(url, "w", String.valueOf(width));
    }

    public static String addHeightToImageUrl(String url, int height) {
        return addParamToUrl(url, "h", String.valueOf(height));
    }

    public static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value == null ? StringUtils.EMPTY : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return StringUtils.EMPTY;
        }
    }

    public static boolean isValidUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    /**
     * True when a web view should load the URL itself: a page of this station's own site.
     */
    public static boolean shouldOverrideURL(Context context, String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        return host != null && (host.equals(context.getString(R.string.link_domain))
                || host.endsWith("." + context.getString(R.string.link_domain)));
    }

    /**
     * The station's web site, for pages the app embeds.
     */
    public static String getBaseUrl(Context context) {
        return context.getString(R.string.https_link_domain);
    }

    /**
     * True for the sections whose list starts with an alerts card, so their ads move down one.
     */
    public static boolean checkGoogleAdOffset(String section) {
        return "topNews".equals(section);
    }

    /**
     * The id the video ad server knows this viewer by: the signed-in user's id, else empty.
     */
    public static String getEUID(boolean isLive, String userId) {
        return userId == null ? StringUtils.EMPTY : userId;
    }

    /**
     * The device's IPv4 address hashed with SHA-256 (hex), or empty without one.
     */
    public static String getHashedIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        MessageDigest digest = MessageDigest.getInstance("SHA-256");
                        StringBuilder hex = new StringBuilder();
                        for (byte b : digest.digest(address.getHostAddress().getBytes(StandardCharsets.UTF_8))) {
                            hex.append(String.format(Locale.US, "%02x", b));
                        }
                        return hex.toString();
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getHashedIpAddress: " + e.getMessage());
        }
        return StringUtils.EMPTY;
    }

    public static String contentDescriptionZipcode(String zipcode) {
        if (zipcode == null) {
            return StringUtils.EMPTY;
        }
        // read digit by digit
        return android.text.TextUtils.join(" ", zipcode.split(""));
    }

    public static String listJoin(List<?> values, String separator) {
        return android.text.TextUtils.join(separator, values);
    }

    public static String listJoin(Object[] values, String separator) {
        return android.text.TextUtils.join(separator, values);
    }

    public static String getAsset(Context context, String fileName) throws IOException {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        }
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return AbcNetwork.getGson().fromJson(json, type);
    }

    public static String toJson(Object value) {
        return AbcNetwork.getGson().toJson(value);
    }

    /**
     * Saves the bitmap to the app's cache for sharing and returns its content URI (null on failure).
     */
    public static Uri getLocalBitmapUri(Context context, Bitmap bitmap) {
        try {
            File dir = new File(context.getCacheDir(), "images");
            dir.mkdirs();
            File file = new File(dir, "share_image_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            }
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "getLocalBitmapUri", e);
            return null;
        }
    }
}
