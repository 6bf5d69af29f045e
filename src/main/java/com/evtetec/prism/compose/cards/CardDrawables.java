package com.evtetec.prism.compose.cards;

import com.evtetec.abcnews.R;

/**
 * Drawable of the play badge of a card.
 */
public final class CardDrawables {
    public static final int ic_play_badge = R.drawable.prism_compose_ic_play_badge;
}
