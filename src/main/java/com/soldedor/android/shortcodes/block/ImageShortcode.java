/*
 * Declares an img shortcode whose image URL comes from the src attribute, or is null when no
 * attributes are given, and logs the attributes it received.
 */
package com.soldedor.android.shortcodes.block;

import android.app.Activity;
import android.util.Log;

import com.soldedor.android.shortcodes.AbstractImageViewShortcode;

import java.util.Map;

public class ImageShortcode extends AbstractImageViewShortcode {
    public ImageShortcode(Activity activity, Map<String, String> attrs) {
        super(activity, "img", attrs, null);
        this.url = attrs != null ? attrs.get("src") : null;
        Log.d("SHORTCODE_IMAGE", attrs != null ? attrs.toString() : "null attrs");
    }
}
