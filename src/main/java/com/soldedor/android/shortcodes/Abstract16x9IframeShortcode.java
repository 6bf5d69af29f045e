/*
 * Sizes an iframe web view to a 16:9 box that fills its parent's inner width, on top of the URL
 * loading done by AbstractIframeShortcode. Because it reports auto-resize and supplies no client,
 * the base class loads the URL directly and keeps the web view's default client.
 */
package com.soldedor.android.shortcodes;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.soldedor.android.utils.Utils;
import com.soldedor.android.views.article.NestedScrollWebView;

import java.util.Map;

/**
 * The class for creating and managing iFrame shortcode views
 * when the height should scale based upon a 16:9 aspect ratio.
 */
public class Abstract16x9IframeShortcode extends AbstractIframeShortcode {
    public Abstract16x9IframeShortcode(Activity activity, String tagName, Map<String, String> attrs, String content) {
        super(activity, tagName, attrs, content);
    }

    @Override
    public NestedScrollWebView createView(LayoutInflater inflater, ViewGroup parent) {
        NestedScrollWebView view = super.createView(inflater, parent);

        // Make the view 16:9
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Width is the parent's width minus its horizontal padding and the view's own side
        // margins. For example, 1080 minus 24 and 24 of padding, with no margins, gives 1032. The
        // parent must be a LinearLayout, because the cast above expects its layout params.
        params.width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight() - params.leftMargin - params.rightMargin;
        // Height is derived from that width by Utils.get16by9Height.
        params.height = Utils.get16by9Height(params.width);
        view.setLayoutParams(params);

        return view;
    }

    @Override
    public WebViewClient getWebViewClient() {
        // With null, the base class's setWebClient skips setting a client.
        return null;
    }

    @Override
    public boolean shouldAutoResize() {
        // True sends non-Maps URLs through loadUrl in the base createView.
        return true;
    }
}
