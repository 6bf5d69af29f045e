/*
 * Supplies card views through CardViewProvider by ignoring the Card2 argument and building a
 * ViewConfiguration whose content fills the width and wraps the height.
 */
package com.evtetec.practical.defaults

import com.evtetec.prism.card.Card2
import com.evtetec.practical.ContentSize
import com.evtetec.practical.provider.CardViewProvider
import com.evtetec.practical.view.ViewConfiguration
import com.evtetec.practical.view.ViewLayoutConfiguration

class DefaultViewProvider : CardViewProvider {
    /**
     * A new instance is built on every call rather than one being cached.
     */
    private fun createDefaultView(): ViewConfiguration {
        return ViewConfiguration(
            layout = ViewLayoutConfiguration(
                contentSize = ContentSize.FillWidthWrapHeight()
            )
        )
    }

    // The same default view is returned for every card.
    override fun createCardView(detail: Card2): ViewConfiguration {
        return createDefaultView()
    }
}
