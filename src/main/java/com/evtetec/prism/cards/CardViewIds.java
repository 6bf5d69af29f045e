package com.evtetec.prism.cards;

import com.evtetec.abcnews.R;

/**
 * View ids of the card layout with a footer view.
 */
public final class CardViewIds {
    public static final int footerView = R.id.prism_card_view_footer_view;
    public static final int subtitleText = R.id.prism_card_view_subtitle_text;
    public static final int thumbnail = R.id.prism_card_view_thumbnail;
    public static final int titleText = R.id.prism_card_view_title_text;
}
