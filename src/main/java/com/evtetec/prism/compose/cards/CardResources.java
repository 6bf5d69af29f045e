/*
 * Holds two drawable resource ids from the app's R class as int constants: the duration-badge icon
 * and the thumbnail placeholder.
 */
package com.evtetec.prism.compose.cards;

import com.evtetec.abcnews.R;

/**
 * Drawables of the inline cards.
 */
public final class CardResources {
    public static final int durationBadgeIcon = R.drawable.prism_compose_duration_badge_icon;
    public static final int thumbnailPlaceholder = R.drawable.prism_compose_thumbnail_placeholder;
}
