/*
 * Wires display option cards into the pinwheel adapter. createCardLayout pairs the footer layout
 * id with a factory that makes a DisplayOptionCardViewBinder for each view; createCardAdapter
 * hands the adapter and a presenter factory to createAdaptorWithFactory, and that factory turns a
 * layout into a DisplayOptionCardPresenter.
 */
package com.evtetec.componentfeed.displayOptions

import android.view.View
import com.evtetec.componentfeed.ComponentFeedLayoutIds
import com.evtetec.pinwheel.CardComponentAdapter
import com.evtetec.pinwheel.ComponentViewHolder
import com.evtetec.pinwheel.createAdaptorWithFactory
import com.evtetec.pinwheel.v2.AdapterItem
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentLayout

fun createCardLayout(): ComponentLayout<DisplayOptionItem> =
    ComponentLayout(
        ComponentFeedLayoutIds.footerLayoutId,
        ::createViewBinder
    )

/**
 * Passed as a function reference so ComponentLayout can build one binder per view it is given.
 */
private fun createViewBinder(
    view: View
): CardPresenter<DisplayOptionItem> = DisplayOptionCardViewBinder(view)

fun Component<out Card2>.createCardAdapter(
    adapter: PinwheelAdapter<Component<*>, ComponentAction>
): AdapterItem<Component<DisplayOptionItem>, ComponentAction, ComponentViewHolder<DisplayOptionItem>> =
    createAdaptorWithFactory(adapter, ::createCardPresenter)

@Suppress("MaxLineLength")
private fun createCardPresenter(
    layout: ComponentLayout<DisplayOptionItem>
): CardComponentAdapter<DisplayOptionItem, DisplayOptionViewHolder> =
    DisplayOptionCardPresenter(layout)
