/*
 * Fills an action-card layout with one regular card and returns the user actions that card can
 * emit. loadDetails hands off to bindCard. bindCard sets the image, the progress or read badge,
 * the download state, the text rows and the badges. It then builds the container's content
 * description from whichever views ended up visible, so that step has to come last. Two click
 * sources are merged: the overflow button emits an action with the overflow URI, and a throttled
 * tap on the root emits one with the card's tap action. Download and progress state are read from
 * the card's personalization data under ContentKey and SummaryKey.
 */
package com.evtetec.prism.cards.ui

import com.evtetec.model.core.Progress2
import com.evtetec.prism.card.personalization.StateKey
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setAccessibilityLabel
import com.evtetec.extensions.setTextAndVisibility
import com.evtetec.extensions.throttleViewClicks
import com.evtetec.model.core.DownloadState
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.getPersonalizationValue
import com.evtetec.prism.card.getOverflowUri
import com.evtetec.prism.card.personalization.ContentKey
import com.evtetec.prism.card.personalization.SummaryKey
import com.evtetec.prism.cards.R
import com.evtetec.prism.cards.databinding.ActionCardBinding
import com.evtetec.prism.cards.ui.helper.applyAspectRatio
import com.evtetec.prism.cards.ui.helper.bindMediaBadge
import com.evtetec.prism.cards.ui.helper.bindProgress
import com.evtetec.prism.cards.ui.helper.bindAvailabilityBadge
import com.evtetec.prism.cards.ui.helper.bindTitleBadge
import com.evtetec.prism.cards.ui.helper.delimitedDetailTags
import com.evtetec.prism.cards.ui.helper.delimitedMetaDataTags
import com.evtetec.ui.widgets.unison.loadImage
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

internal class DetailCardBinder(view: View) : CardPresenter<Card2.CardVariant.RegularCard> {

    /**
     * Bound once per view, so every later loadDetails call rewrites these same views and must
     * reset any visibility it may have changed before.
     */
    private val binding: ActionCardBinding =
        ActionCardBinding.bind(view)

    override fun loadDetails(cardData: ComponentData<Card2.CardVariant.RegularCard>): Observable<ComponentAction> =
        bindCard(binding, cardData)

    private fun bindCard(
        binding: ActionCardBinding,
        cardData: ComponentData<Card2.CardVariant.RegularCard>
    ): Observable<ComponentAction> {
        val card = cardData.detail
        // These three run before the text rows and before updateContentDescription, because the
        // description reads the visibility they set on progressIndicator and downloadStatus.
        bindDetailImage(binding, card)
        bindReadBadge(binding, card, cardData)
        bindDownloadState(binding, cardData)

        binding.title.setTextAndVisibility(card.primaryText)
        binding.metaDataTag.setTextAndVisibility(card.delimitedMetaDataTags())
        binding.detailTag.setTextAndVisibility(card.delimitedDetailTags())

        binding.durationBadge.setTextAndVisibility(card.durationBadge?.text)

        card.mediaBadge.bindMediaBadge(binding.mediaIcon)
        card.availabilityBadge.bindTitleBadge(binding.titleAvailabilityBadge)
        bindAvailabilityBadge(card.availabilityBadge, binding.subscriberExclusiveBadge)

        binding.overflowButton.isVisible = card.overflowMenu
        // Must follow every visibility change above, since it reads each view's isVisible at this
        // moment.
        binding.updateContentDescription()

        binding.parentConstraint.setAccessibilityLabel(
            binding.root.context.getString(R.string.card_description)
        )

        // Each subscription listens to both sources. Only root taps go through throttleViewClicks;
        // overflow clicks pass through unthrottled.
        return Observable.merge(
            binding.overflowButton.clicks()
                .map { buildPlayCard(card, cardData) },
            binding.root.throttleViewClicks()
                .map { buildInfoCard(card, cardData) }
        )
    }

    /**
     * Emitted for overflow button clicks: pairs the card's primary text with the URI from
     * getOverflowUri instead of the card's own tap action.
     */
    private fun buildPlayCard(
        card: Card2.CardVariant.RegularCard,
        cardData: ComponentData<Card2.CardVariant.RegularCard>
    ) = ComponentAction(
        ComponentAction.Action(
            card.primaryText,
            getOverflowUri()
        ),
        cardData
    )

    /**
     * Emitted for taps on the whole card: pairs the primary text with card.tapAction.
     */
    private fun buildInfoCard(
        card: Card2.CardVariant.RegularCard,
        cardData: ComponentData<Card2.CardVariant.RegularCard>
    ): ComponentAction {
        return ComponentAction(
            ComponentAction.Action(
                card.primaryText,
                card.tapAction
            ),
            cardData
        )
    }

    /**
     * Joins the visible texts in a fixed order (title, meta data, detail, download status,
     * progress description), drops blank ones and appends ". " after each. Example: title "Ocean",
     * meta "Drama", the rest hidden → "Ocean. Drama. ". With nothing visible the result is an
     * empty string.
     */
    private fun ActionCardBinding.updateContentDescription() {
        parentConstraint.contentDescription = listOfNotNull(
            title.takeIf { it.isVisible }?.text?.toString(),
            metaDataTag.takeIf { it.isVisible }?.text?.toString(),
            detailTag.takeIf { it.isVisible }?.text?.toString(),
            downloadStatus.takeIf { it.isVisible }?.text?.toString(),
            progressIndicator.takeIf { it.isVisible }?.contentDescription)
            .filter { it.isNotBlank() }
            .fold(StringBuilder()) { sb, s -> sb.append("$s. ") }
            .toString()
    }

    private fun hideDownloadStatus(binding: ActionCardBinding) {
        binding.downloadStatus.makeGone()
        binding.downloadIcon.makeGone()
    }

    private fun showDownloadState(
        binding: ActionCardBinding,
        @StringRes stringRes: Int,
        @DrawableRes drawableRes: Int
    ) {
        binding.downloadStatus.apply {
            // Takes the context from the class's own binding; bindCard only ever receives that
            // same binding, so both give the same context.
            text = this@DetailCardBinder.binding.root.context.getString(stringRes)
            makeVisible()
        }

        binding.downloadIcon.apply {
            setImageResource(drawableRes)
            makeVisible()
        }
    }

    private fun bindDownloadState(
        binding: ActionCardBinding,
        cardData: ComponentData<Card2.CardVariant.RegularCard>
    ) {
        // Cases are checked in order, so an active state wins over the completion checks. A
        // missing personalization value falls through to else and hides both status views.
        findPersonalizationState(cardData, ContentKey).getPersonalizationValue().let {
            when {
                it?.active == true -> showDownloadState(binding, R.string.downloading_text, R.drawable.downloading_icon)
                it == DownloadState.COMPLETE_SUCCESS -> showDownloadState(binding, R.string.complete_text, R.drawable.complete_icon)
                it == DownloadState.COMPLETE_ERROR -> showDownloadState(binding, R.string.error_text, R.drawable.error_icon)
                else -> hideDownloadStatus(binding)
            }
        }
    }

    private fun bindReadBadge(
        binding: ActionCardBinding,
        card: Card2.CardVariant.RegularCard,
        cardData: ComponentData<Card2.CardVariant.RegularCard>
    ) {
        with(binding) {
            // In progress mode the read badge is hidden and the progress bar is bound. The as?
            // cast yields null when the SummaryKey entry is missing or has another type. The
            // lambda passed to bindProgress swaps the row back to the read badge.
            if (card.displayProgress) {
                infoRow.readBadgeText.makeGone()
                infoRow.readBadgeIcon.makeGone()
                progressIndicator.bindProgress(cardData.personalization[SummaryKey] as? StateKey.StateValue<Progress2>) { hideReadBadge(binding) }
            } else {
                // Outside progress mode the whole info row and the progress bar are hidden.
                infoRow.root.makeGone()
                infoRow.readBadgeText.makeGone()
                infoRow.readBadgeIcon.makeGone()
                progressIndicator.makeGone()
            }
        }
    }

    /**
     * Shows the info row and read badge and hides the progress bar; it is the reverse of the
     * progress branch in bindReadBadge.
     */
    private fun hideReadBadge(binding: ActionCardBinding) {
        with(binding) {
            infoRow.root.makeVisible()
            infoRow.readBadgeText.makeVisible()
            infoRow.readBadgeIcon.makeVisible()
            progressIndicator.makeGone()
        }
    }

    private fun bindDetailImage(binding: ActionCardBinding, card: Card2.CardVariant.RegularCard) {
        val image = binding.logo
        // The aspect ratio is applied only when the style provides one; otherwise the view keeps
        // whatever ratio it already had.
        card.cardStyle.aspectRatio?.let {
            image.applyAspectRatio(it)
        }

        // On a load failure the error callback replaces the image with the fallback below.
        image.loadImage(card.thumbnail?.ratioUrl) { image.applyImageFallback(it) }
    }

    private fun ImageView.applyImageFallback(e: Throwable) {
        // Clears any previous bitmap so a recycled view does not keep showing another card's image
        // under the error background.
        setImageResource(android.R.color.transparent)
        setBackgroundResource(R.drawable.error_background)
    }
}
