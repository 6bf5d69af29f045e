/*
 * Re-exports five color resource ids from the module's R class: a link color, plus backgrounds for
 * the default, pinned, breaking news and takeover cards.
 */
package com.melrolio.prism.abcnews;

/**
 * Colours of the prism group and condensed text cards.
 */
public final class AbcNewsColors {
    public static final int linkColor = R.color.prism_abcnews_link;
    public static final int defaultBackground = R.color.prism_abcnews_default_background;
    public static final int pinnedBackground = R.color.prism_abcnews_pinned_background;
    public static final int breakingNewsBackground = R.color.prism_abcnews_breaking_news_background;
    public static final int takeoverBackground = R.color.prism_abcnews_takeover_background;
}
