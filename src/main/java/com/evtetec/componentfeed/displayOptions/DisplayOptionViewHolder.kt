/*
 * View holder for display option cards; it passes its view and binder straight to
 * ComponentViewHolder.
 */
package com.evtetec.componentfeed.displayOptions

import android.view.View
import com.evtetec.pinwheel.ComponentViewHolder
import com.evtetec.prism.card.CardPresenter

class DisplayOptionViewHolder(
    view: View,
    cardViewBinder: CardPresenter<DisplayOptionItem>
) : ComponentViewHolder<DisplayOptionItem>(view, cardViewBinder)
