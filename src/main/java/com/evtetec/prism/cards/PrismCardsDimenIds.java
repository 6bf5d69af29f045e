/*
 * Two static final int literals, each inlined by Java into its callers.
 */
package com.evtetec.prism.cards;

/**
 * Dimension resource ids.
 */
public final class PrismCardsDimenIds {

    public static final int primaryWidthPercentId = 2131165330;
    public static final int secondaryWidthPercentId = 2131165331;
}
