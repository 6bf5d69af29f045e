/*
 * Re-exports the prism cards' drawable ids under short field names, so card code can use them
 * without the prism_cards_ resource prefix. Each field only holds the generated R.drawable value;
 * nothing here loads or checks a drawable.
 */
package com.evtetec.prism.cards;

import com.evtetec.abcnews.R;

/**
 * Drawable resources of the prism cards.
 */
public final class ImageResources {
    /**
     * The three download fields share their names with the downloadFailed, downloaded and
     * downloading strings in StringResources.
     */
    public static final int downloadFailedIcon = R.drawable.prism_cards_download_failed_icon;
    public static final int downloadedIcon = R.drawable.prism_cards_downloaded_icon;
    public static final int downloadingIcon = R.drawable.prism_cards_downloading_icon;
    public static final int errorBackground = R.drawable.prism_cards_error_background;
    public static final int familyBundleBadge = R.drawable.prism_cards_family_bundle_badge;
    /**
     * Each of the two badges comes as a plain field and a Centered field, which point to two
     * separate drawable resources.
     */
    public static final int familyBundleBadgeCentered = R.drawable.prism_cards_family_bundle_badge_centered;
    public static final int followAddIcon = R.drawable.prism_cards_follow_add_icon;
    public static final int followCheckedIcon = R.drawable.prism_cards_follow_checked_icon;
    /**
     * These ic_ fields keep the snake_case form of their resource names, unlike the camelCase
     * fields around them, and are separate resources from imageIcon, photoIcon, photoGalleryIcon
     * and videoIcon.
     */
    public static final int ic_image_badge = R.drawable.prism_cards_ic_image_badge;
    public static final int ic_photo_badge = R.drawable.prism_cards_ic_photo_badge;
    public static final int ic_photo_gallery_badge = R.drawable.prism_cards_ic_photo_gallery_badge;
    public static final int ic_video_badge = R.drawable.prism_cards_ic_video_badge;
    public static final int imageIcon = R.drawable.prism_cards_image_icon;
    public static final int liveBadgeIcon = R.drawable.prism_cards_live_badge_icon;
    public static final int liveIcon = R.drawable.prism_cards_live_icon;
    public static final int photoGalleryIcon = R.drawable.prism_cards_photo_gallery_icon;
    public static final int photoIcon = R.drawable.prism_cards_photo_icon;
    public static final int placeholderImage = R.drawable.prism_cards_placeholder_image;
    public static final int stateBadgeIcon = R.drawable.prism_cards_state_badge_icon;
    public static final int subscriptionRequiringBadge = R.drawable.prism_cards_subscription_requiring_badge;
    public static final int subscriptionRequiringBadgeCentered = R.drawable.prism_cards_subscription_requiring_badge_centered;
    public static final int videoIcon = R.drawable.prism_cards_video_icon;
}
