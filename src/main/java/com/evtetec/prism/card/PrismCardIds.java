/*
 * The four view ids that PrismCardBinding.bind looks up, in field order, taken from this package's
 * R class.
 */
package com.evtetec.prism.card;

public final class PrismCardIds {

    public static final int titleId = R.id.prism_card_header;
    public static final int subtitleId = R.id.prism_card_body;
    public static final int iconId = R.id.prism_card_icon;
    public static final int actionId = R.id.prism_card_footer;

}
