/*
 * Builds the AdapterItem that pairs a component with the item adapter for its layout. An adapter
 * already registered on the PinwheelAdapter under the layout's layoutId is reused, and a new one
 * is registered only when none is found. createAdaptor supplies a factory that makes a
 * ComponentViewHolderFactory. createAdaptorWithFactory casts the component and its layout to the
 * requested detail type and hands off to getOrCreateAdaptor. Later components with the same
 * layoutId therefore share one item adapter.
 */
package com.evtetec.pinwheel

import com.evtetec.pinwheel.v2.AdapterItem
import com.evtetec.pinwheel.v2.ItemAdapter
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentLayout

fun <CustomComponentDetail : Card2> Component<out Card2>.createAdaptor(
    adapter: PinwheelAdapter<Component<*>, ComponentAction>
): AdapterItem<Component<CustomComponentDetail>, ComponentAction, ComponentViewHolder<CustomComponentDetail>> {
    return createAdaptorWithFactory(adapter,
        {
            // This cast is not checked at runtime, because erasure lets any ComponentViewHolder
            // class pass whatever detail type is named.
            ComponentViewHolderFactory(ComponentViewHolder::class.java as Class<ComponentViewHolder<CustomComponentDetail>>, it)
        }
    )
}

@PublishedApi
internal fun <DetailType : Card2, ItemType, EventType : Any> Component<*>.createAdaptorWithFactory(
    adapter: PinwheelAdapter<ItemType, EventType>,
    itemAdaptorFactory: (ComponentLayout<DetailType>) -> CardComponentAdapter<DetailType, out ComponentViewHolder<DetailType>>
): AdapterItem<Component<DetailType>, ComponentAction, ComponentViewHolder<DetailType>> {
    // Erasure means neither cast can fail here, so DetailType must match the layout's real detail
    // type.
    @Suppress("UNCHECKED_CAST")
    return AdapterItem(
        this as Component<DetailType>,
        (layout as ComponentLayout<DetailType>).getOrCreateAdaptor(
            adapter,
            itemAdaptorFactory
        )
    )
}

// Reuses the adaptor already registered for this layout, otherwise creates and registers a new one.
private fun <DetailType : Card2, EventType : Any, ItemType> ComponentLayout<DetailType>.getOrCreateAdaptor(
    adapter: PinwheelAdapter<ItemType, EventType>,
    adaptorFactory: (ComponentLayout<DetailType>) -> CardComponentAdapter<DetailType, out ComponentViewHolder<DetailType>>
): ItemAdapter<Component<DetailType>, ComponentAction, ComponentViewHolder<DetailType>> {
    @Suppress("UNCHECKED_CAST")
    val existingAdaptor = adapter.findItemAdapter(layoutId)
        as? ItemAdapter<Component<DetailType>, ComponentAction, ComponentViewHolder<DetailType>>
    // If the lookup returns null or something that is not an ItemAdapter, the factory runs. Its
    // result is registered before it is returned.
    return existingAdaptor ?: adaptorFactory(this).also { adapter.registerItemAdapter(it) }
        as ItemAdapter<Component<DetailType>, ComponentAction, ComponentViewHolder<DetailType>>
}
