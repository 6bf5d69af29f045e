package com.melrolio.prism.abcnews;

/**
 * Dimensions of the prism group cards.
 */
public final class AbcNewsDimens {
    public static final int pinnedPadding = R.dimen.prism_abcnews_pinned_padding;
    public static final int bannerRatio = R.dimen.prism_abcnews_banner_ratio;
}
