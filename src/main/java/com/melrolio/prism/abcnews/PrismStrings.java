package com.melrolio.prism.abcnews;

/**
 * Strings of the prism home screen.
 */
public final class PrismStrings {
    public static final int POPUP_SUBTITLE = R.string.prism_abcnews_popup_subtitle;
}
