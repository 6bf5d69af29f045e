/*
 * Fills the Instagram embed template with the post "src" attribute and the screen width in
 * density-independent pixels.
 */
package com.soldedor.android.shortcodes.embeds;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.soldedor.android.shortcodes.AbstractEmbedShortcode;
import com.soldedor.android.utils.Utils;

import java.util.Map;

public class InstagramShortcode extends AbstractEmbedShortcode {

    public InstagramShortcode(Activity activity, Map<String, String> attrs) {
        super(activity, "instagram", attrs, null);
    }

    @Override
    public String formatHtml(String html) {
        // A live activity is needed to read display metrics, so a cleared one returns null.
        if (activity == null || activity.get() == null || html == null || attrs == null || attrs.get("src") == null) {
            return null;
        }

        DisplayMetrics dimensions = Utils.getDisplayMetrics(activity.get());
        // Divides the pixel width by the density and floors the result; for example, 1080 px at
        // density 2.625 gives "411". If the metrics are null, it falls back to 1080 / 1 = "1080".
        String width = String.valueOf((int) Math.floor(((dimensions != null) ? dimensions.widthPixels : 1080) / ((dimensions != null) ? dimensions.density : 1f)));

        while (html.contains("$WIDTH")) {
            html = html.replace("$WIDTH", width);
        }

        return html.replace("$SRC", attrs.get("src"));
    }

    @Override
    public String getFilename() {
        return "embed/instagram.html";
    }

    @Override
    public String getUrl() {
        return "https://instagram.com/";
    }
}
