// Stand-in for Taboola's widget event callback (com.taboola.android.listeners.TaboolaEventListener).
package com.taboola.android.listeners;

public interface TaboolaEventListener {
    boolean taboolaViewItemClickHandler(String url, boolean isOrganic);

    void taboolaViewResizeHandler(Object widget, int height);
}
