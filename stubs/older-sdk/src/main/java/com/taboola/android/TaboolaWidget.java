// Stand-in for Taboola's recommendations widget (com.taboola.android.TaboolaWidget): an empty view with the widget's
// settings; fetchContent() finds no recommendations.
package com.taboola.android;

import android.content.Context;
import android.widget.FrameLayout;

import com.taboola.android.listeners.TaboolaEventListener;

/**
 * Keeps the widget's settings and listener as plain fields, rendering nothing.
 */
public class TaboolaWidget extends FrameLayout {
    private String publisher;
    private String mode;
    private String placement;
    private String pageUrl;
    private String pageType;
    private String targetType;
    private TaboolaEventListener taboolaEventListener;
    private boolean interceptScroll;

    public TaboolaWidget(Context context) {
        super(context);
    }

    public String getPublisher() { return publisher; }
    public void setPublisher(String publisher) { this.publisher = publisher; }
    public String getMode() { return mode; }
    public void setMode(String mode) { this.mode = mode; }
    public String getPlacement() { return placement; }
    public void setPlacement(String placement) { this.placement = placement; }
    public String getPageUrl() { return pageUrl; }
    public void setPageUrl(String pageUrl) { this.pageUrl = pageUrl; }
    public String getPageType() { return pageType; }
    public void setPageType(String pageType) { this.pageType = pageType; }
    public String getTargetType() { return targetType; }
    public void setTargetType(String targetType) { this.targetType = targetType; }
    public TaboolaEventListener getTaboolaEventListener() { return taboolaEventListener; }
    public void setTaboolaEventListener(TaboolaEventListener listener) { this.taboolaEventListener = listener; }

    /**
     * Empty in this stub, unlike Taboola's SDK, which fetches and shows recommendations; the
     * listener never fires.
     */
    public void fetchContent() {
    }

    public void setInterceptScroll(boolean interceptScroll) {
        this.interceptScroll = interceptScroll;
    }
}
