/*
 * Re-exports the prism cards' string ids under short field names; each field holds the generated
 * R.string value, and the text is resolved only where a caller looks it up.
 */
package com.evtetec.prism.cards;

import com.evtetec.abcnews.R;

/**
 * String resources of the prism cards.
 */
public final class StringResources {
    public static final int cardItemClickLabel = R.string.prism_cards_card_item_click_label;
    public static final int downloadFailed = R.string.prism_cards_download_failed;
    public static final int downloaded = R.string.prism_cards_downloaded;
    public static final int downloading = R.string.prism_cards_downloading;
    /**
     * These descriptions share their names with the familyBundleBadge and
     * subscriptionRequiringBadge drawables in ImageResources.
     */
    public static final int familyBundleDescription = R.string.prism_cards_family_bundle_description;
    public static final int imageActionLabel = R.string.prism_cards_image_action_label;
    public static final int liveLabel = R.string.prism_cards_live_label;
    public static final int stateBadgeLabel = R.string.prism_cards_state_badge_label;
    public static final int subscriptionRequiringDescription = R.string.prism_cards_subscription_requiring_description;
    public static final int thumbnailClickLabel = R.string.prism_cards_thumbnail_click_label;
}
