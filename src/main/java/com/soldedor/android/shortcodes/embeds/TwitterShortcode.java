/*
 * Picks a Twitter embed template and fills it by replacing every "$ID" with the "id" attribute.
 */
package com.soldedor.android.shortcodes.embeds;

import android.app.Activity;

import com.soldedor.android.shortcodes.AbstractEmbedShortcode;

import java.util.Map;

public class TwitterShortcode extends AbstractEmbedShortcode {

    public static String TWITTER_VIDEO_URL_SCHEMA = "video.twimg.com";

    public TwitterShortcode(Activity activity, Map<String, String> attrs) {
        super(activity, "twitter", attrs, null);
    }

    @Override
    public String getFilename() {
        String type = null;

        if (attrs != null) {
            type = attrs.get("type");
        }

        // Any non-null "type" attribute selects the collection template, whatever its value. Only
        // a missing type, or missing attrs, gives the single-tweet template.
        if (type != null) {
            return "embed/twitter_collection.html";
        }

        return "embed/twitter.html";
    }

    @Override
    public String formatHtml(String html) {
        if (html == null) {
            return null;
        }

        // The loop runs until no "$ID" remains.
        while (html.contains("$ID")) {
            html = html.replace("$ID", attrs.get("id"));
        }

        return html;
    }

    @Override
    public String getUrl() {
        return "https://twitter.com/";
    }
}
