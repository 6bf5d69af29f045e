/*
 * Re-exports four generated view ids of the action card layout under short field names, one field
 * for each view.
 */
package com.evtetec.prism;

import com.evtetec.abcnews.R;

/**
 * View ids of the prism action card.
 */
public final class PrismViewIds {
    public static final int actionButton = R.id.prism_view_action_button;
    public static final int iconImage = R.id.prism_view_icon_image;
    public static final int subtitleText = R.id.prism_view_subtitle_text;
    public static final int titleText = R.id.prism_view_title_text;
}
