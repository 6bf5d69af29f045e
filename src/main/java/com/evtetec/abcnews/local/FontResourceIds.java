package com.evtetec.abcnews.local;

import com.evtetec.abcnews.core.R;

/**
 * Font resource IDs of the app's type families (AbcNewsFonts); the compat entries serve devices
 * before API 26.
 */
public final class FontResourceIds {
    public static final int displayFont = R.font.display_font;
    public static final int displayFontCompat = R.font.display_font_compat;
    public static final int mediumFont = R.font.medium_font;
    public static final int secondaryFont = R.font.secondary_font;
    public static final int primaryFont = R.font.primary_font;
    public static final int tertiaryFont = R.font.tertiary_font;
    public static final int semiBoldFont = R.font.semi_bold_font;
    public static final int semiBoldFontCompat = R.font.semi_bold_font_compat;
}
