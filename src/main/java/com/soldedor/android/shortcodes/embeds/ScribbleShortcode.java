/*
 * Fills the Scribble embed template by replacing every "$ID" with the shortcode's "id" attribute.
 */
package com.soldedor.android.shortcodes.embeds;

import android.app.Activity;

import com.soldedor.android.shortcodes.AbstractEmbedShortcode;

import java.util.Map;

public class ScribbleShortcode extends AbstractEmbedShortcode {

    public ScribbleShortcode(Activity activity, Map<String, String> attrs) {
        super(activity, "scribble", attrs, null);
    }

    @Override
    public String formatHtml(String html) {
        // A missing id returns null, so the parent gets no HTML to show.
        if (html == null || attrs == null || attrs.get("id") == null) {
            return null;
        }

        String id = attrs.get("id");

        while (html.contains("$ID")) {
            html = html.replace("$ID", id);
        }
        return html;
    }

    @Override
    public String getFilename() {
        return "embed/scribble.html";
    }

    @Override
    public String getUrl() {
        return "https://scribble.com/";
    }
}
