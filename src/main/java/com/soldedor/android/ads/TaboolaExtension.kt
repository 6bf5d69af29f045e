/*
 * Builds a TaboolaWidget from a config and a page URL, adds it to the receiver ViewGroup, and
 * returns the widget so the caller can keep using it. Publisher, target type and the
 * article-details placement values are all copied from the config.
 */
package com.soldedor.android.ads

import android.view.ViewGroup

import com.taboola.android.Taboola
import com.taboola.android.TaboolaWidget
import com.taboola.android.listeners.TaboolaEventListener

private const val GDPR_USER_OPT_KEY = "user_opt_out"

fun <T: ViewGroup> T.inflateTaboolaWidget(listener: TaboolaEventListener ?= null, taboolaConfig: TaboolaConfig, pageUrl: String): TaboolaWidget {
    val taboolaWidget = TaboolaWidget(this.context).apply {
        // Full width, height from content.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        publisher = taboolaConfig.publisher
        mode = taboolaConfig.placement.articledetails.mode
        placement = taboolaConfig.placement.articledetails.placement
        this.pageUrl = pageUrl
        pageType = taboolaConfig.placement.articledetails.pageType
        targetType = taboolaConfig.targetType
        taboolaEventListener = listener
        // Sets the opt-out value as a global Taboola extra property under user_opt_out only when
        // one is configured; a null value skips this call entirely.
        if (taboolaConfig.userOptOut != null) {
            Taboola.setExtraProperties(mapOf(Pair(GDPR_USER_OPT_KEY, taboolaConfig.userOptOut)))
        }
    }
    // Appends the widget as the last child of the receiver, so calling this twice on one ViewGroup
    // adds two widgets.
    addView(taboolaWidget)
    return taboolaWidget
}
