/*
 * One static final int literal, inlined into callers at compile time.
 */
package com.evtetec.prism.cards;

/**
 * Boolean resource id.
 */
public final class PrismCardsIds {

    public static final int wideScreenThumbnailsId = 2131034129;
}
