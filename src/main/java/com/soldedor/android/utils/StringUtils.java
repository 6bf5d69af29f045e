package com.soldedor.android.utils;

import android.text.Html;

/**
 * Small string helpers shared by the app.
 */
public class StringUtils {
    public static final String EMPTY = "";

    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Decodes the HTML entities of a feed text (for example "&amp;"), so it can be shown as is.
     */
    public static String decode(String value) {
        if (isNullOrEmpty(value)) {
            return EMPTY;
        }
        return Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY).toString();
    }

    public static String repeat(String value, int times) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < times; i++) {
            builder.append(value);
        }
        return builder.toString();
    }
}
