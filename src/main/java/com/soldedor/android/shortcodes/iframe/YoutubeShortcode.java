/*
 * Builds a 16:9 iframe pointing at the YouTube embed address for the "id" attribute. With null
 * attrs, url is not assigned here.
 */
package com.soldedor.android.shortcodes.iframe;

import android.app.Activity;

import com.soldedor.android.shortcodes.Abstract16x9IframeShortcode;

import java.util.Map;

public class YoutubeShortcode extends Abstract16x9IframeShortcode {
    public YoutubeShortcode(Activity activity, Map<String, String> attrs) {
        super(activity, "youtube", attrs, null);

        if (attrs != null)
            url = "https://www.youtube.com/embed/" + attrs.get("id");
    }
}
