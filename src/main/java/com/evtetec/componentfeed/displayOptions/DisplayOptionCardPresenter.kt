/*
 * Adapter for display option cards that wraps each view it is given in a DisplayOptionViewHolder,
 * whose binder comes from the card layout's create factory.
 */
package com.evtetec.componentfeed.displayOptions

import android.view.View
import com.evtetec.pinwheel.CardComponentAdapter
import com.evtetec.prism.card.ComponentLayout

class DisplayOptionCardPresenter(
    cardLayout: ComponentLayout<DisplayOptionItem>
) : CardComponentAdapter<DisplayOptionItem, DisplayOptionViewHolder>(
    DisplayOptionViewHolder::class.java,
    cardLayout
) {
    override fun createViewHolderFromView(
        view: View
    ) = DisplayOptionViewHolder(view, componentLayout.create(view))
}
