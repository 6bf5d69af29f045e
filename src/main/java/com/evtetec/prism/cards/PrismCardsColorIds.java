/*
 * One static final int literal, which Java inlines into each caller.
 */
package com.evtetec.prism.cards;

/**
 * Color resource id.
 */
public final class PrismCardsColorIds {

    public static final int pulseBackgroundColorId = 2131099976;
}
