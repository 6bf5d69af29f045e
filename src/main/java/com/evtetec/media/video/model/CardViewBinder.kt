/*
 * Fills an image-and-text card from an overflow menu item and turns taps on the card into actions.
 */
package com.evtetec.media.video.model

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.evtetec.extensions.makeVisible
import com.evtetec.media.video.databinding.ImageTextBinding
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/**
 * Binds [VideoPlayerOverflowComponent] to the card view.
 */
class CardViewBinder(view: View) : CardPresenter<VideoPlayerOverflowComponent> {

    private val binding = ImageTextBinding.bind(view)

    /**
     * The text and icon are bound on every call. The returned stream emits a ComponentAction for
     * each click on the root view. Each action carries the item's uri together with the same card
     * data, so the subscriber can route the selection.
     */
    override fun loadDetails(cardData: ComponentData<VideoPlayerOverflowComponent>): Observable<ComponentAction> {
        with(binding) {
            textView.text = root.context.getString(cardData.detail.titleResourceId)
            setMenuIconResource(imageView, cardData.detail.icon)
        }
        return binding.root.clicks().map { ComponentAction(cardData.detail.uri, cardData) }
    }


    /**
     * makeVisible runs before the image is set, so the icon view is shown whenever a card is
     * bound.
     */
    private fun setMenuIconResource(imageView: ImageView, @DrawableRes resourceId: Int) {
        imageView.makeVisible()
        imageView.setImageResource(resourceId)
    }

}
