package com.evtetec.pinwheel

import com.evtetec.pinwheel.v2.AdapterItem
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction

/**
 * Maps a component to the adapter item that shows it within the given adapter, or null for a
 * component it does not handle.
 */
fun interface ComponentAdaptorFactory {
    fun create(
        component: Component<out Card2>,
        adapter: PinwheelAdapter<Component<*>, ComponentAction>
    ): AdapterItem<out Component<out Card2>, ComponentAction, out ComponentViewHolder<out Card2>>?
}
