package com.soldedor.android.shortcodes.embeds;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soldedor.android.shortcodes.AbstractEmbedShortcode;

import java.net.URLEncoder;
import java.util.Map;
import java.util.regex.Pattern;

public class SoundcloudShortcode extends AbstractEmbedShortcode {

    /**
     * Matches a final run of letters and digits plus an optional trailing slash; "/tracks/abc123/"
     * captures "abc123/".
     */
    private final Pattern GET_ID_REGEX = Pattern.compile("([0-9A-Za-z]+/?)$");


    public SoundcloudShortcode(Activity activity, Map<String, String> attrs) {
        super(activity, "soundcloud", attrs, null);
    }

    @Override
    public WebView createView(LayoutInflater inflater, ViewGroup roperParent) {
        WebView view = super.createView(inflater, roperParent);
        view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null || (!url.startsWith("http://") && !url.startsWith("https://"))) {
                    if (url != null && url.startsWith("intent://")) {
                        String encodedUrl;
                        try {
                            encodedUrl = URLEncoder.encode(url, "UTF-8");
                        } catch (Exception e) {
                            // If encoding fails, the raw "url" attribute is used in the player URL
                            // instead.
                            encodedUrl = attrs.get("url");
                        }
                        // The params are appended after "&" exactly as they were given, with no
                        // encoding.
                        String playerUrl = "https://w.soundcloud.com/player/?url=" + encodedUrl + "&" + attrs.get("params");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playerUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(intent);
                        return true;
                    }
                    return false;
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);

                // Returning true stops the WebView from loading the link itself.
                return true;
            }
        });

        return view;
    }

    @Override
    public String formatHtml(String html) {
        if (html == null || attrs == null || attrs.get("url") == null) {
            return null;
        }

        String url = attrs.get("url");
        String encodedUrl = null;

        // this should always work
        try {
            encodedUrl = URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            // do nothing
        }

        if (encodedUrl == null) {
            return null;
        }

        // Missing params become an empty string, so "$PARAMS" does not stay in the page.
        return html.replace("$URL", encodedUrl)
                .replace("$PARAMS", attrs.get("params") != null ? attrs.get("params") : "");
    }

    @Override
    public String getFilename() {
        return "embed/soundcloud.html";
    }

    @Override
    public String getUrl() {
        return "https://soundcloud.com/";
    }
}
