package com.evtetec.prism.compose.cards;

import com.evtetec.abcnews.R;

/**
 * Drawable of the last photo overlay of a gallery card.
 */
public final class CardColors {
    public static final int lastPageIcon = R.drawable.prism_compose_last_page_icon;
}
