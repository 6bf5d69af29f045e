/*
 * An adapter that builds an OverflowComponentViewHolder from each inflated view, pairing it with
 * the presenter that the card layout creates for that same view.
 */
package com.evtetec.componentfeed.overflow

import android.view.View
import com.evtetec.pinwheel.CardComponentAdapter
import com.evtetec.prism.card.ComponentLayout

internal class OverflowComponentBinder(cardLayout: ComponentLayout<OverflowComponentDetail>) :
    CardComponentAdapter<OverflowComponentDetail, OverflowComponentViewHolder>(
        OverflowComponentViewHolder::class.java, cardLayout) {

    override fun createViewHolderFromView(view: View): OverflowComponentViewHolder {
        return OverflowComponentViewHolder(view, componentLayout.create(view))
    }
}
