package com.melrolio.prism.abcnews;

/**
 * Strings of the prism label card.
 */
public final class AbcNewsStrings {
    public static final int labelPrefix = R.string.prism_abcnews_label_prefix;
}
