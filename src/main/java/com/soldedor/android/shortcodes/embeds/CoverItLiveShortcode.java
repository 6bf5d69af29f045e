/*
 * Fills an HTML embed template for a live chat by substituting the "chatid" and "height"
 * attributes. The filename and base URL are used by the shared embed parent.
 */
package com.soldedor.android.shortcodes.embeds;

import android.app.Activity;

import com.soldedor.android.shortcodes.AbstractEmbedShortcode;

import java.util.Map;

public class CoverItLiveShortcode extends AbstractEmbedShortcode {


    public CoverItLiveShortcode(Activity activity, Map<String, String> attrs) {
        super(activity, "form", attrs, null);
    }

    @Override
    public String formatHtml(String html) {
        // Without a chat id there is nothing to embed, so null is returned.
        if (html == null || attrs == null || attrs.get("chatid") == null) {
            return null;
        }

        String chatId = attrs.get("chatid");
        // A missing height becomes an empty string, so "$HEIGHT" is removed rather than left in
        // the page.
        String height = attrs.get("height") != null ? attrs.get("height") : "";

        // The loop repeats until no "$CHATID" remains in the HTML.
        while (html.contains("$CHATID")) {
            html = html.replace("$CHATID", chatId);
        }
        while (html.contains("$HEIGHT")) {
            html = html.replace("$HEIGHT", height);
        }
        return html;
    }

    @Override
    public String getFilename() {
        return "embed/coveritlive.html";
    }

    @Override
    public String getUrl() {
        return "https://wwwssl.coveritlive.com/";
    }
}
