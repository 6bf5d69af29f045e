package com.evtetec.prism.compose.cards;

import com.evtetec.abcnews.R;

/**
 * Drawable of the carousel footer.
 */
public final class CardsResources {
    public static final int chevron = R.drawable.prism_compose_chevron;
}
