/*
 * Holds the ten string ids of the overflow menu titles as int constants read from R.string when
 * the class loads, next to the ten icon ids in OverflowIcons. It has no state or behaviour;
 * renaming a string in the XML breaks the matching line at build time.
 */
package com.evtetec.componentfeed;

/**
 * Title string resources of the overflow menu options (res/values/strings_p04.xml).
 */
public final class OverflowTitles {

    public static final int addToList = R.string.component_feed_overflow_add_to_list;
    public static final int cancelDownload = R.string.component_feed_overflow_cancel_download;
    public static final int deleteDownload = R.string.component_feed_overflow_delete_download;
    public static final int downloadError = R.string.component_feed_overflow_download_error;
    public static final int markAsRead = R.string.component_feed_overflow_mark_as_read;
    public static final int markAsUnread = R.string.component_feed_overflow_mark_as_unread;
    public static final int removeFromList = R.string.component_feed_overflow_remove_from_list;
    public static final int resumeDownload = R.string.component_feed_overflow_resume_download;
    public static final int share = R.string.component_feed_overflow_share;
    public static final int viewDetails = R.string.component_feed_overflow_view_details;
}
