package com.melrolio.prism.abcnews;

/**
 * Text appearances of the prism condensed text card.
 */
public final class AbcNewsTextAppearances {
    public static final int linkTextAppearance = R.style.PrismAbcNewsLinkTextAppearance;
}
