/*
 * A view holder for overflow rows that passes the view and the presenter binding
 * OverflowComponentDetail to ComponentViewHolder.
 */
package com.evtetec.componentfeed.overflow

import android.view.View
import com.evtetec.pinwheel.ComponentViewHolder
import com.evtetec.prism.card.CardPresenter

internal class OverflowComponentViewHolder(view: View, cardViewBinder: CardPresenter<OverflowComponentDetail>) :
    ComponentViewHolder<OverflowComponentDetail>(view, cardViewBinder)
