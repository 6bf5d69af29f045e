/*
 * Holds the ten drawable ids of the overflow menu icons as int constants read from R.drawable when
 * the class loads, next to the ten title ids in OverflowTitles. It has no state or behaviour;
 * removing a drawable breaks the matching line at build time.
 */
package com.evtetec.componentfeed;

/**
 * Icon drawable resources of the overflow menu options.
 */
public final class OverflowIcons {

    public static final int addIcon = R.drawable.component_feed_overflow_add_icon;
    public static final int cancelIcon = R.drawable.component_feed_overflow_cancel_icon;
    public static final int deleteIcon = R.drawable.component_feed_overflow_delete_icon;
    public static final int errorIcon = R.drawable.component_feed_overflow_error_icon;
    public static final int markAsReadIcon = R.drawable.component_feed_overflow_mark_as_read_icon;
    public static final int markAsUnreadIcon = R.drawable.component_feed_overflow_mark_as_unread_icon;
    public static final int removeIcon = R.drawable.component_feed_overflow_remove_icon;
    public static final int resumeIcon = R.drawable.component_feed_overflow_resume_icon;
    public static final int shareIcon = R.drawable.component_feed_overflow_share_icon;
    public static final int viewIcon = R.drawable.component_feed_overflow_view_icon;
}
