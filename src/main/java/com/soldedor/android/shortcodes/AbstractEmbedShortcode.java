package com.soldedor.android.shortcodes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soldedor.android.R;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.shortcodes.embeds.OnEmbeddedResourceLoadingCallback;
import com.soldedor.android.utils.Utils;

import java.util.Map;

/**
 * The class for creating and managing embed shortcode views.
 */
public abstract class AbstractEmbedShortcode extends AbstractShortcode<WebView> {

    /**
     * Stays null when reading or formatting the asset throws, and createView then hides the view.
     */
    private String html;
    /**
     * May be null. It is read on every resource load, so it can be set or changed after
     * createView.
     */
    private OnEmbeddedResourceLoadingCallback loadingCallback;

    public AbstractEmbedShortcode(Activity activity, String tagName, Map<String, String> attrs, String content) {
        super(activity, tagName, attrs, content);
        this.viewId = R.layout.shortcode_webview;
    }

    @Override
    public WebView createView(LayoutInflater inflater, ViewGroup parent) {
        final WebView view = super.createView(inflater, parent);
        final AppPreferences appPreferences = AppPreferences.getInstance(view.getContext());
        // Any failure in getAsset or formatHtml is only logged, so the shortcode is hidden rather
        // than crashing.
        try {
            this.html = this.formatHtml(Utils.getAsset(this.activity.get(), this.getFilename()));
        } catch (Exception e) {
            Log.e("HTML:ERROR", String.valueOf(e.getMessage()), e);
        }
        if (this.html != null) {
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setDomStorageEnabled(true);
            view.getSettings().setLoadWithOverviewMode(true);
            view.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            view.getSettings().setSupportMultipleWindows(false);
            view.getSettings().setAppCacheEnabled(true);
            view.getSettings().setAllowFileAccess(true);
            view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            view.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // This setting is static and applies to every WebView in the process, not just this
            // one.
            WebView.setWebContentsDebuggingEnabled(appPreferences.isWebContentsDebuggingEnabled());
            view.setWebChromeClient(new WebChromeClient());
            view.setHorizontalScrollBarEnabled(false);

            view.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                    // Only http and https links go to an outside app. Null and other schemes
                    // return false and load inside the WebView.
                    if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                        // open web links as usual
                        // launch the implicit intent
                        final Intent implicitIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // set the proper flags for handling external links
                        implicitIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // attempt to launch the intent (don't crash if a handler is not found)
                        try {
                            view.getContext().startActivity(implicitIntent);
                            // return true if no crash
                            return true;
                        } catch (Exception e) {
                            // When no app handles the link, false lets the WebView open it in
                            // place.
                            return false;
                        }
                    }

                    // return false so the web view handles the url itself
                    return false;
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                    if (loadingCallback != null) {
                        loadingCallback.onLoadResource(url);
                    }
                }
            });
            // The base URL gives the inline HTML an origin, so relative references resolve against
            // getUrl().
            view.loadDataWithBaseURL(
                    this.getUrl(),
                    this.html, "text/html", "UTF-8", null);
        } else {
            // Affects only the view that super.createView just stored.
            this.hideView();
        }
        return view;
    }

    /**
     * Receives the raw asset text. Throwing here leaves html null and hides the view.
     */
    public abstract String formatHtml(String asset);

    /**
     * Set the ui requested callback to be used during page loading
     */
    public void setLoadingCallback(OnEmbeddedResourceLoadingCallback callback) {
        // Can be set after createView, because the client reads the field on each load.
        loadingCallback = callback;
    }

    /**
     * The asset file that will be loaded in the embed view.
     */
    public abstract String getFilename();

    /**
     * The URL that the embed view is requesting to be loaded.
     */
    public abstract String getUrl();
}
