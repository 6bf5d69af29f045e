package com.soldedor.android.shortcodes;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soldedor.android.R;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.views.article.NestedScrollWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * The class for creating and managing iFrame shortcode views.
 */
public abstract class AbstractIframeShortcode extends
        AbstractShortcode<NestedScrollWebView> {
    public static final int EMBED_WIDTH = 16;
    public static final int EMBED_HEIGHT = 9;
    /**
     * When this is null, createView loads nothing and hides the view.
     */
    protected String url = null;
    /**
     * Sent as the Referer only for urls containing "link=".
     */
    protected String articleURL = null;
    protected boolean doResize = true;
    /**
     * Null unless a subclass assigns it; only the getter reads it.
     */
    protected Integer heightLarge = null;

    public AbstractIframeShortcode(Activity activity, String tagName, Map<String, String> attrs, String content) {
        super(activity, tagName, attrs, content);
        this.viewId = R.layout.shortcode_webview;
    }


    public Integer getHeightLarge() {
        return heightLarge;
    }


    @Override
    public NestedScrollWebView createView(LayoutInflater inflater, ViewGroup parent) {
        NestedScrollWebView view = super.createView(inflater, parent);

        Log.d("WEBVIEW_TEST", "url: " + this.url);
        final AppPreferences appPreferences
                = AppPreferences.getInstance(view.getContext());
        // set the webview source
        if (this.url != null) {
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setDomStorageEnabled(true);
            view.getSettings().setLoadWithOverviewMode(true);
            view.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            view.getSettings().setAppCacheEnabled(true);
            view.getSettings().setAllowFileAccess(true);
            // Serves a cached copy whenever one exists, even if stale; only the "link=" branch
            // clears the cache.
            view.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            WebView.setWebContentsDebuggingEnabled(appPreferences.isWebContentsDebuggingEnabled());
            view.setWebChromeClient(new WebChromeClient());
            view.setHorizontalScrollBarEnabled(false);
            // Runs after the chrome client is set. A null client from the subclass leaves the
            // default in place.
            this.setWebClient(view);

            // load the url into the view differently based on should resize being true or false
            if (this.url != null && this.url.contains("https://www.google.com/maps/embed")) {
                // handle special Google Maps size
                view.loadData(getWebData(this.url, "450"), "text/html", "utf-8");
            } else if (this.shouldAutoResize()) {
                // For these urls the cache is disabled and cleared, so the page is fetched fresh
                // and carries the Referer header.
                if (this.url != null && this.url.contains("link=")) {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Referer",articleURL);
                    view.getSettings().setAppCacheEnabled(false);
                    view.clearCache(true);

                    view.loadUrl(this.url, headers);
                }
                else {
                    // When shouldAutoResize() is false and the url is not a Maps embed, nothing is
                    // loaded, but the view stays visible.
                    view.loadUrl(this.url);
                }
            }
        } else {
            this.hideView();
        }
        return view;
    }

    /**
     * A helper method to format the web data so it will be compatible loading in
     * the webview, including setting the appropriate height and width around the
     * target url.
     */
    protected String getWebData(String targetUrl, String height) {
        // The height is used as pixels, both as the page min-height and as the iframe height
        // attribute, e.g. "450" gives 450px.
        String head =
                "<!doctype html>"
                        + "<html style=\"padding: 0; margin: 0;width:100%;height:100%;min-height:"
                        + height + "px\">"
                        + "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1, user-scalable=no\"></head>"
                        + "<body style=\"padding: 0; margin: 0;width:100%;height:100%;\">";
        // Inline style width:100% overrides the width="600" attribute.
        String body =
                "<iframe"
                        + " src=\""
                        + targetUrl
                        + "\" width=\"600\" height=\""
                        + height
                        + "\" frameborder=\"0\" style=\"border:0;width:100%;height:100%;\"></iframe>";
        String tail = "</body></html>";
        return head + body + tail;
    }

    /**
     * A method that should set the the WebViewClient to be used for loading the web view url.
     */
    private void setWebClient(NestedScrollWebView view) {
        // Called once per createView; a null result keeps the default client.
        WebViewClient wvc = this.getWebViewClient();
        if (wvc != null) {
            view.setWebViewClient(wvc);
        }
    }

    /**
     * Whether the iframe should resize based upon the load of the page
     * dynamically.
     */
    public abstract boolean shouldAutoResize();


    /**
     * Gets the client that should be used for the web view.
     */
    public abstract WebViewClient getWebViewClient();
}
