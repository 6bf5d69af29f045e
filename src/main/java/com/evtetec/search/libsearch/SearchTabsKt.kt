/*
 * bindTabs rebuilds the tabs of a TabLayout from a list of filters and selects one of them. It
 * shows the layout only when there is more than one filter. Each tab gets an accessibility
 * description, and a click on a tab sends its position to a TabClickRelay.
 */
package com.evtetec.search.libsearch

import com.evtetec.extensions.setVisibilityWithCallback
import com.evtetec.model.Filter2
import com.google.android.material.tabs.TabLayout
import java.util.Locale

private fun TabLayout.createTab(
    tabTitle: String,
    filterSelectedText: String,
    tabPosition: Int,
    tabClickListener: TabClickRelay,
    accessibilityText: String
): TabLayout.Tab {
    val tab = newTab()
    tab.setText(tabTitle)
    // accessibilityText is a format string with two arguments: this tab's title and the selected
    // filter's text. For filters "All" and "Books" with filterSelected 1, both tabs are formatted
    // with "Books" as the second argument.
    val description = accessibilityText.format(
        Locale.getDefault(),
        tabTitle,
        filterSelectedText
    )
    tab.setContentDescription(description)
    // A click sends this tab's index to the relay for whoever observes tabEvents.
    tab.view.setOnClickListener { view ->
        tabClickListener.selectTab(tabPosition)
    }
    return tab
}

fun TabLayout.bindTabs(
    filters: List<Filter2>,
    filterSelected: Int,
    tabClickListener: TabClickRelay,
    accessibilityText: String
) {
    // Old tabs are removed first, so repeated calls do not build up duplicates.
    removeAllTabs()
    if (filters.size > 1) {
        // filterSelected must be a valid index here, or this lookup throws. With zero or one
        // filter it is never read.
        val filterSelectedText = filters[filterSelected].text
        filters.forEachIndexed { index, categoryFilter ->
            addTab(
                createTab(
                    tabTitle = categoryFilter.text,
                    filterSelectedText = filterSelectedText,
                    tabPosition = index,
                    tabClickListener = tabClickListener,
                    accessibilityText = accessibilityText
                ),
                index == filterSelected
            )
        }
        setVisibilityWithCallback(true)
    } else {
        setVisibilityWithCallback(false)
    }
}
