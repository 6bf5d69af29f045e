/*
 * Holds string resource ids from the app's R.string as int constants for the compose cards; each
 * value is an id, not text, and gives the localized string only when resolved through Resources or
 * a Context.
 */
package com.evtetec.prism.compose.cards;

import com.evtetec.abcnews.R;

/**
 * String resources of the compose cards.
 */
public final class CardStrings {
    /**
     * Constants are kept in alphabetical order by name, whatever their casing, and new ids fit
     * into that order.
     */
    public static final int defaultTitle = R.string.prism_compose_default_title;
    /**
     * The three download strings cover the finished, failed and in-progress states; nothing in
     * this class chooses among them.
     */
    public static final int downloadComplete = R.string.prism_compose_download_complete;
    public static final int downloadFailed = R.string.prism_compose_download_failed;
    public static final int downloadInProgress = R.string.prism_compose_download_in_progress;
    public static final int familyBundleBadgeDescription = R.string.prism_compose_family_bundle_badge_description;
    public static final int headerIconContentDescription = R.string.prism_compose_header_icon_content_description;
    public static final int icon_content_description = R.string.prism_compose_icon_content_description;
    public static final int immersiveModeControlLabel = R.string.prism_compose_immersive_mode_control_label;
    public static final int immersiveThumbnailContentDescription = R.string.prism_compose_immersive_thumbnail_content_description;
    public static final int lastPhotoOverlayTitle = R.string.prism_compose_last_photo_overlay_title;
    public static final int overflowMenuLabel = R.string.prism_compose_overflow_menu_label;
    public static final int play_badge = R.string.prism_compose_play_badge;
    public static final int showMore = R.string.prism_compose_show_more;
    public static final int subscriberExclusiveBadgeDescription = R.string.prism_compose_subscriber_exclusive_badge_description;
    public static final int thumbnailContentDescription = R.string.prism_compose_thumbnail_content_description;
}
