/*
 * Turns a "uri" attribute into a URL-encoded embed address for an iframe that always auto-resizes
 * and has no custom web client.
 */
package com.soldedor.android.shortcodes.iframe;

import android.app.Activity;
import android.webkit.WebViewClient;

import com.soldedor.android.shortcodes.AbstractIframeShortcode;

import java.net.URLEncoder;
import java.util.Map;

public class SpotifyShortcode extends AbstractIframeShortcode {
    public SpotifyShortcode(Activity activity, Map<String, String> attrs) {
        super(activity, "spotify", attrs, null);
        if (attrs != null) {
            String encodedURI = "";
            try {
                // A missing "uri" makes encode throw, which is swallowed, so encodedURI stays
                // empty and url is left unset. A value such as "spotify:track:x" has its colons
                // encoded as %3A.
                encodedURI = URLEncoder.encode(attrs.get("uri"), "UTF-8");
            } catch (Exception e) { }

            if (encodedURI != null && !encodedURI.isEmpty())
                url = "https://open.spotify.com/embed?uri=" + encodedURI;
        }
    }

    @Override
    public WebViewClient getWebViewClient() {
        return null;
    }

    @Override
    public boolean shouldAutoResize() {
        return true;
    }
}
