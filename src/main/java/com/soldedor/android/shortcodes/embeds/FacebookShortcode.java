/*
 * Fills the Facebook embed template with the post "url" attribute and an app id read from string
 * resources. The id comes from a separate staging resource when the build is not a non-debug
 * release.
 */
package com.soldedor.android.shortcodes.embeds;

import android.app.Activity;
import android.content.Context;

import com.soldedor.android.R;
import com.soldedor.android.shortcodes.AbstractEmbedShortcode;
import com.soldedor.android.utils.Utils;

import java.util.Map;

public class FacebookShortcode extends AbstractEmbedShortcode {

    public FacebookShortcode(Activity activity, Map<String, String> attrs) {
        super(activity, "facebook", attrs, null);
    }

    @Override
    public String formatHtml(String html) {
        // The app id resource needs a live context, so a cleared activity returns null, as does a
        // missing url.
        if (activity == null || activity.get() == null || html == null || attrs == null || attrs.get("url") == null) {
            return null;
        }

        Context context = activity.get();
        String url = attrs.get("url");
        String appId = context.getString(R.string.facebook_appid);
        // for debug version load staging id
        if (!Utils.isNonDebugRelease()) {
            appId = context.getString(R.string.facebook_appid_staging);
        }

        // Every "$URL" is replaced before any "$APPID", and both loops run until none remains.
        while (html.contains("$URL")) {
            html = html.replace("$URL", url);
        }
        while (html.contains("$APPID")) {
            html = html.replace("$APPID", appId);
        }

        return html;
    }

    @Override
    public String getFilename() {
        return "embed/facebook.html";
    }

    @Override
    public String getUrl() {
        return "https://facebook.com/";
    }
}
