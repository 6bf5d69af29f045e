/*
 * Five constants from the core module's R naming tab icon drawables, one per tab name in
 * StringResourceIds and matching its field names.
 */
package com.evtetec.abcnews.local;

import com.evtetec.abcnews.core.R;

/**
 * Drawable resource IDs of the home screen's tab icons.
 */
public final class IconResourceIds {
    public static final int PRIMARY = R.drawable.home_tab_primary;
    public static final int SECONDARY = R.drawable.home_tab_secondary;
    public static final int TERTIARY = R.drawable.home_tab_tertiary;
    public static final int QUATERNARY = R.drawable.home_tab_quaternary;
    public static final int SEARCH = R.drawable.home_tab_search;
}
