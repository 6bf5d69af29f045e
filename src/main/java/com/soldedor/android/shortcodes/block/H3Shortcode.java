/*
 * Declares an h3 heading shortcode that takes content and no attributes, using the shortcode_h3
 * layout with the shared heading behavior.
 */
package com.soldedor.android.shortcodes.block;

import android.app.Activity;

import com.soldedor.android.R;
import com.soldedor.android.shortcodes.AbstractHeadingTextViewShortcode;

public class H3Shortcode extends AbstractHeadingTextViewShortcode {
    public H3Shortcode(Activity activity, String content) {
        super(activity, "h3", null, content);
        this.viewId = R.layout.shortcode_h3;
    }
}
