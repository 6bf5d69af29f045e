/*
 * Re-exports sixteen drawable ids of the compose cards under short field names; each field holds
 * only the generated R.drawable value, and nothing is loaded here.
 */
package com.evtetec.prism.compose.cards;

import com.evtetec.abcnews.R;

/**
 * Drawable resources of the compose cards.
 */
public final class CardColors2 {
    /**
     * IconResId starts with a capital letter, unlike the other fields; its resource keeps the
     * snake_case name prism_compose_icon_res_id.
     */
    public static final int IconResId = R.drawable.prism_compose_icon_res_id;
    public static final int bullet = R.drawable.prism_compose_bullet;
    /**
     * There are three download drawables, one for each outcome: complete, failed and in progress.
     */
    public static final int downloadCompleteIcon = R.drawable.prism_compose_download_complete_icon;
    public static final int downloadFailedIcon = R.drawable.prism_compose_download_failed_icon;
    public static final int downloadInProgressIcon = R.drawable.prism_compose_download_in_progress_icon;
    public static final int durationBadgeIcon = R.drawable.prism_compose_duration_badge_icon;
    public static final int familyBundleBadge = R.drawable.prism_compose_family_bundle_badge;
    /**
     * The immersive mode control, pause and play icons are three separate resources.
     */
    public static final int immersiveModeControlIcon = R.drawable.prism_compose_immersive_mode_control_icon;
    public static final int immersivePauseIcon = R.drawable.prism_compose_immersive_pause_icon;
    public static final int immersivePlayIcon = R.drawable.prism_compose_immersive_play_icon;
    /**
     * placeholderThumbnail and thumbnailPlaceholder are two fields with separate resources, not
     * aliases of one drawable.
     */
    public static final int placeholderThumbnail = R.drawable.prism_compose_placeholder_thumbnail;
    public static final int pullQuoteIcon = R.drawable.prism_compose_pull_quote_icon;
    public static final int searchIcon = R.drawable.prism_compose_search_icon;
    public static final int showMoreIcon = R.drawable.prism_compose_show_more_icon;
    public static final int subscriberExclusiveBadge = R.drawable.prism_compose_subscriber_exclusive_badge;
    public static final int thumbnailPlaceholder = R.drawable.prism_compose_thumbnail_placeholder;
}
