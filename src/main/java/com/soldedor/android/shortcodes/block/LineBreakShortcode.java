/*
 * Declares a br shortcode with no attributes or content, which only supplies the shortcode_br
 * layout to the generic base view.
 */
package com.soldedor.android.shortcodes.block;

import android.app.Activity;
import android.view.View;

import com.soldedor.android.R;
import com.soldedor.android.shortcodes.AbstractShortcode;

public class LineBreakShortcode extends AbstractShortcode<View> {
    public LineBreakShortcode(Activity activity) {
        super(activity, "br", null, null);
        this.viewId = R.layout.shortcode_br;
    }
}
