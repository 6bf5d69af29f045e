/*
 * Wires overflow rows into the feed. createOverflowCardLayout pairs the row layout resource with a
 * factory that builds an OverflowCardViewBinder for each view. bindOverflowAdapter hands the
 * PinwheelAdapter to createAdaptorWithFactory along with a factory that wraps a ComponentLayout in
 * an OverflowComponentBinder.
 */
package com.evtetec.componentfeed.overflow

import android.view.View
import com.evtetec.componentfeed.R
import com.evtetec.pinwheel.CardComponentAdapter
import com.evtetec.pinwheel.createAdaptorWithFactory
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentLayout

fun createOverflowCardLayout(): ComponentLayout<OverflowComponentDetail> {
    return ComponentLayout(R.layout.component_feed_overflow_item, ::createOverflowCardViewBinder)
}

private fun createOverflowCardViewBinder(view: View): CardPresenter<OverflowComponentDetail> = OverflowCardViewBinder(view)

fun Component<out Card2>.bindOverflowAdapter(adapter: PinwheelAdapter<Component<*>, ComponentAction>) =
    createAdaptorWithFactory(adapter, ::createOverflowComponentBinder)

private fun createOverflowComponentBinder(component: ComponentLayout<OverflowComponentDetail>): CardComponentAdapter<OverflowComponentDetail, OverflowComponentViewHolder> {
    return OverflowComponentBinder(component)
}
