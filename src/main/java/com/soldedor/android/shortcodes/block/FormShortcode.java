/*
 * Declares a form shortcode that takes attributes but no content and implements ShortcodeAsync
 * with an empty fetch, so fetching loads nothing.
 */
package com.soldedor.android.shortcodes.block;

import android.app.Activity;

import com.soldedor.android.shortcodes.AbstractFrameShortcode;
import com.soldedor.android.shortcodes.ShortcodeAsync;

import java.util.Map;

public class FormShortcode extends AbstractFrameShortcode implements ShortcodeAsync {
    public FormShortcode(Activity activity, Map<String, String> attrs) {
        super(activity, "form", attrs, null);
    }

    @Override
    public void fetch() {
    }
}
