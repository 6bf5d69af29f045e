/*
 * Declares an h2 heading shortcode that takes content and no attributes, using the shortcode_h2
 * layout with the shared heading behavior.
 */
package com.soldedor.android.shortcodes.block;

import android.app.Activity;

import com.soldedor.android.R;
import com.soldedor.android.shortcodes.AbstractHeadingTextViewShortcode;

public class H2Shortcode extends AbstractHeadingTextViewShortcode {
    public H2Shortcode(Activity activity, String content) {
        super(activity, "h2", null, content);
        this.viewId = R.layout.shortcode_h2;
    }
}
