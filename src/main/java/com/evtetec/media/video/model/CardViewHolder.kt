package com.evtetec.media.video.model

import android.view.View
import com.evtetec.pinwheel.ComponentViewHolder
import com.evtetec.prism.card.CardPresenter

/**
 * The view holder of the component.
 */
class CardViewHolder(view: View, cardViewBinder: CardPresenter<VideoPlayerOverflowComponent>)
    : ComponentViewHolder<VideoPlayerOverflowComponent>(view, cardViewBinder)
