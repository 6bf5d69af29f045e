/*
 * Fills the Vine embed template with the post "url" attribute and the screen width in raw pixels.
 */
package com.soldedor.android.shortcodes.embeds;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.soldedor.android.shortcodes.AbstractEmbedShortcode;
import com.soldedor.android.utils.Utils;

import java.util.Map;

public class VineShortcode extends AbstractEmbedShortcode {

    public VineShortcode(Activity activity, Map<String, String> attrs) {
        super(activity, "vine", attrs, null);
    }

    @Override
    public String formatHtml(String html) {
        // Display metrics need a live activity, so a cleared one returns null, as does a missing
        // url.
        if (activity == null || activity.get() == null || html == null || attrs == null || attrs.get("url") == null) {
            return null;
        }

        DisplayMetrics dimensions = Utils.getDisplayMetrics(activity.get());
        // Uses raw pixels, unlike the density-scaled width of the Instagram embed. A 1080 px wide
        // screen gives "1080", and null metrics also fall back to "1080".
        String width = String.valueOf((int) Math.floor(((dimensions != null) ? dimensions.widthPixels : 1080)));

        while (html.contains("$WIDTH")) {
            html = html.replace("$WIDTH", width);
        }

        return html.replace("$URL", attrs.get("url"));
    }

    @Override
    public String getFilename() {
        return "embed/vine.html";
    }

    @Override
    public String getUrl() {
        return "https://vine.com/";
    }
}
