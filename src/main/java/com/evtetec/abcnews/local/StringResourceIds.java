package com.evtetec.abcnews.local;

import com.evtetec.abcnews.core.R;

/**
 * String resource IDs of the home screen's tab names. Resolve them through Resources before display.
 */
public final class StringResourceIds {
    public static final int PRIMARY = R.string.home_tab_primary;
    public static final int SECONDARY = R.string.home_tab_secondary;
    public static final int TERTIARY = R.string.home_tab_tertiary;
    public static final int QUATERNARY = R.string.home_tab_quaternary;
    public static final int SEARCH = R.string.home_tab_search;
}
