/*
 * Produces CardViewHolder instances for overflow menu cards.
 */
package com.evtetec.media.video.model

import android.view.View
import com.evtetec.pinwheel.CardComponentAdapter
import com.evtetec.prism.card.ComponentLayout

class CardViewHolderFactory(
        cardLayout: ComponentLayout<VideoPlayerOverflowComponent>
) : CardComponentAdapter<VideoPlayerOverflowComponent,CardViewHolder>(CardViewHolder::class.java, cardLayout) {

    /**
     * Pairs the inflated view with the presenter that componentLayout.create returns for that
     * view.
     */
    override fun createViewHolderFromView(view: View): CardViewHolder {
        return CardViewHolder(view, componentLayout.create(view))
    }
}
