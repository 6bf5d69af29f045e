/*
 * Builds a 16:9 iframe whose URL is the Vimeo player address for the "id" attribute, with fixed
 * color and byline query parameters appended.
 */
package com.soldedor.android.shortcodes.iframe;

import android.app.Activity;

import com.soldedor.android.shortcodes.Abstract16x9IframeShortcode;

import java.util.Map;

public class VimeoShortcode extends Abstract16x9IframeShortcode {

    public VimeoShortcode(Activity activity, Map<String, String> attrs) {
        super(activity, "vimeo", attrs, null);

        if (attrs != null)
            url = "https://player.vimeo.com/video/" + attrs.get("id") +
                    "?color=2B7BB9&byline=0";
    }
}
