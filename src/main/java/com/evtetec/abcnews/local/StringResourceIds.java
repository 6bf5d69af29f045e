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

    /** The settings page's support section: its title, links and the support site's host. */
    public static final int supportSectionTitle = R.string.settings_support_section_title;
    public static final int supportLinkTitle = R.string.settings_support_link_title;
    public static final int supportHost = R.string.settings_support_host;
    public static final int shareAppTitle = R.string.settings_share_app_title;
    public static final int appLinkTitle = R.string.settings_app_link_title;
    public static final int appUrl = R.string.settings_app_url;
}
