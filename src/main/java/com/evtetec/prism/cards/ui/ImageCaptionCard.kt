/*
 * Binds an AdCard.Divider into the views of ExpandableTextCardBinding and turns taps on the root
 * view into ComponentAction events. loadDetails fills the image, caption and credit views first.
 * It then returns either a click stream or an empty Observable, depending on whether the detail
 * carries a tap action.
 */
package com.evtetec.prism.cards.ui

import android.net.Uri
import android.view.View
import com.evtetec.extensions.setTextOrHide
import com.evtetec.model.core.AspectRatio
import com.evtetec.prism.card.Card2.AdCard
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.databinding.ExpandableTextCardBinding
import com.evtetec.prism.cards.ui.helper.bindCaptionText
import com.evtetec.prism.cards.ui.helper.loadImageWithAspectRatio
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/**
 * Card showing an image with an expandable caption and a credit line. A tap emits the card's tap action, if it has one.
 */
class ImageCaptionCard(view: View) : CardPresenter<AdCard.Divider> {
    private val binding = ExpandableTextCardBinding.bind(view)

    override fun release() {
        super.release()
    }

    /**
     * The image is always requested with AspectRatio.Fit, both for the URL variant and for the
     * view's sizing. A null credit goes to setTextOrHide along with any other value.
     */
    override fun loadDetails(cardData: ComponentData<AdCard.Divider>): Observable<ComponentAction> {
        cardData.detail.apply {
            binding.image.loadImageWithAspectRatio(image.getUrlFor(AspectRatio.Fit), AspectRatio.Fit)
            binding.expandableText.bindCaptionText(caption)
            binding.subtitleText.setTextOrHide(image.credit)
            // The return inside the inline lambda leaves loadDetails itself. Each later click
            // becomes a new ComponentAction with the same tap URI and cardData.
            tapAction?.let { tapAction ->
                return binding.root.clicks()
                    .map { buildCardAction(tapAction, cardData, it) }
            }
        }
        // Without a tap action the stream completes at once and never emits, so clicks on this
        // card produce no action.
        return Observable.empty()
    }

    private fun buildCardAction(tapAction: Uri, cardData: ComponentData<AdCard.Divider>, click: Unit): ComponentAction =
        ComponentAction(
            ComponentAction.Action(
                uri = tapAction,
            ),
            cardData,
        )
}
