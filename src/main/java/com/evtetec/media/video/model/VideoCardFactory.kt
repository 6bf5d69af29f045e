/*
 * Wires overflow menu items into the card list. cardDefinition ties the item layout to
 * CardViewBinder creation. toCardAdapter turns a component into an adapter item whose view holders
 * come from CardViewHolderFactory.
 */
package com.evtetec.media.video.model

import android.view.View
import com.evtetec.media.video.VideoLayoutIds
import com.evtetec.pinwheel.ComponentViewHolder
import com.evtetec.pinwheel.createAdaptorWithFactory
import com.evtetec.pinwheel.v2.AdapterItem
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentLayout

fun cardDefinition(): ComponentLayout<VideoPlayerOverflowComponent> {
    return ComponentLayout(VideoLayoutIds.videoInfoLayoutId, ::createCardBinder)
}
/**
 * Passed by reference to ComponentLayout as the binder factory for this layout.
 */
private fun createCardBinder(view: View): CardPresenter<VideoPlayerOverflowComponent> {
    return  CardViewBinder(view)
}

private fun createCardViewHolderFactory(it: ComponentLayout<VideoPlayerOverflowComponent>):

        CardViewHolderFactory {
    return  CardViewHolderFactory(it)
}

/**
 * The receiver can be any Card2 component, but the returned item is typed for
 * VideoPlayerOverflowComponent. The factory reference lets createAdaptorWithFactory build a
 * CardViewHolderFactory from a layout.
 */
fun Component<out Card2>.toCardAdapter(
        adapter: PinwheelAdapter<Component<*>, ComponentAction>): AdapterItem<Component<VideoPlayerOverflowComponent>,
        ComponentAction, ComponentViewHolder<VideoPlayerOverflowComponent>> {

    return this.createAdaptorWithFactory(adapter, ::createCardViewHolderFactory)
}
