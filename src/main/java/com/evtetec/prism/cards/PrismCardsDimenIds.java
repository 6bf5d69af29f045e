package com.evtetec.prism.cards;

/**
 * Dimension resource ids.
 */
public final class PrismCardsDimenIds {

    /**
     * Two adjacent dimension ids held as literals that regenerated resources will not update.
     */
    public static final int firstDimenId = 2131165330;
    public static final int secondDimenId = 2131165331;
}
