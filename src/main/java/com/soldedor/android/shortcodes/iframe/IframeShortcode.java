/*
 * Builds a generic iframe shortcode from its "src" attribute and decides how its web view is
 * filled. The constructor stores the iframe source and the article URL. createView then reads the
 * height attributes and, for sources that do not auto-resize, loads generated HTML straight into
 * the view. shouldAutoResize and getWebViewClient both read url, so url must be set before either
 * is called.
 */
package com.soldedor.android.shortcodes.iframe;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.soldedor.android.shortcodes.AbstractIframeShortcode;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.views.article.NestedScrollWebView;

import java.util.Map;

public class IframeShortcode extends AbstractIframeShortcode {
    private static final String VALUE_ZERO = "0";

    private Context context;

    /**
     * attrs may be null, in which case url is not assigned here.
     */
    public IframeShortcode(Activity activity, Map<String, String> attrs, String url) {
        super(activity, "iframe", attrs, null);
        if (attrs != null) {
            this.url = attrs.get("src");
        }
        this.articleURL = url;

        // The application context is kept rather than the activity, and is later passed to
        // Utils.shouldOverrideURL and IFrameWebClient.
        context = activity.getApplicationContext();
    }

    @Override
    public NestedScrollWebView createView(LayoutInflater inflater, ViewGroup container) {
        NestedScrollWebView content = super.createView(inflater, container);

        String heightLargeAttr = attrs.get("heightlarge");
        if (!TextUtils.isEmpty(heightLargeAttr)) {
            try {
                // "450" sets heightLarge to 450; the raw attribute string, numeric or not, is
                // still what reaches getWebData below.
                heightLarge = Integer.valueOf(heightLargeAttr);
            } catch (NumberFormatException e) {
                // Keeps the default heightLarge when the value is not a plain number.
            }
        }

        // Only the exact string "0" on all three attributes counts; a missing attribute or "00"
        // leaves the flag unset.
        boolean heightIsAllZero =
                VALUE_ZERO.equals(attrs.get("heightsmall")) &&
                        VALUE_ZERO.equals(attrs.get("heightmedium")) &&
                        VALUE_ZERO.equals(attrs.get("heightlarge"));

        if (heightIsAllZero) {
            isHoodlineTracking = true;
        }

        // Auto-resizing sources skip this block, so the view is returned with no content loaded
        // here.
        if (!shouldAutoResize()) {
            content.setShouldScrollContent(true);
            content.loadData(getWebData(url, heightLargeAttr), "text/html", "utf-8");
        }

        return content;
    }

    @Override
    public boolean shouldAutoResize() {
        // These are plain substring checks on the whole URL, so a matching fragment anywhere, even
        // in a query string, counts.
        return (url.contains("abcnews.go.com") && url.contains("/widgets/"))
                || (url.contains("fivethirtyeight.com/"));
    }

    @Override
    public WebViewClient getWebViewClient() {
        // Null means no custom client is supplied for this iframe.
        return Utils.shouldOverrideURL(context, url) ? new IFrameWebClient(context) : null;
    }
}
