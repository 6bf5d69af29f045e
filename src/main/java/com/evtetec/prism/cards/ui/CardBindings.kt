/*
 * Binds an enhanced card's data onto a guided card layout and turns its clicks into one stream of
 * component actions. bindCardContent fills the image, texts, badges, read progress and overflow
 * button first, and only then builds the accessibility description, because that step reads which
 * views ended up visible. Three click sources are each mapped to a ComponentAction carrying the
 * card data and merged: the inline action, a tap on the whole card, and the overflow button.
 * bindReadProgress hides the read badge and then either shows progress or hides the progress
 * indicator.
 */
package com.evtetec.prism.cards.ui

import com.evtetec.model.core.Progress2
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.extensions.isVisible
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setOverflowVisibility
import com.evtetec.extensions.setTextOrHide
import com.evtetec.extensions.throttleClicks
import com.evtetec.model.core.AspectRatio
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.getOverflowUri
import com.evtetec.prism.card.personalization.SummaryKey
import com.evtetec.prism.cards.databinding.GuidedCardBinding
import com.evtetec.prism.cards.ui.helper.applyAspectRatio
import com.evtetec.prism.cards.ui.helper.bindProgress
import com.evtetec.prism.cards.ui.helper.bindInlineActionSmall
import com.evtetec.prism.cards.ui.helper.bindMediaBadge
import com.evtetec.prism.cards.ui.helper.bindStateBadge
import com.evtetec.prism.cards.ui.helper.bindTitleBadge
import com.evtetec.prism.cards.ui.helper.delimitedMetaDataTags
import com.evtetec.prism.cards.ui.helper.observeInlineActionSmall
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

fun GuidedCardBinding.bindCardContent(cardData: ComponentData<Card2.CardVariant.EnhancedCard>): Observable<ComponentAction> {

    val detail = cardData.detail
    // Falls back to AspectRatio.Fit when the image style has no ratio.
    val aspectRatio = detail.imageStyle.aspectRatio ?: AspectRatio.Fit

    image.applyAspectRatio(
        detail.thumbnail?.url,
        aspectRatio
    )

    title.setTextOrHide(detail.primaryText)

    subtitle1.setTextOrHide(detail.secondaryText)
    subtitle2.setTextOrHide(detail.delimitedMetaDataTags())
    // Only the first detail tag is shown; an empty tag list gives null.
    subtitle3.setTextOrHide(detail.detailTags.firstOrNull())
    val adjustedAvailabilityBadge = detail.availabilityBadge

    bindTitleBadge(adjustedAvailabilityBadge, titleAvailabilityBadge)
    bindMediaBadge(detail.mediaBadge, playIcon)
    stateBadge.bindStateBadge(detail.stateBadge)

    bindReadProgress(detail, cardData)
    overflowButton.setOverflowVisibility(detail.overflowMenu)
    // Must run after the setTextOrHide calls and bindReadProgress, since it reads the visibility
    // of those views and the indicator's content description.
    updateContentDescription()

    val menuStreams =
        overflowButton.clicks().map {
            ComponentAction(ComponentAction.Action(detail.primaryText, getOverflowUri()), cardData)
        }

    val inlineAction = detail.findFirstEntry()

    this.inline.bindInlineActionSmall(inlineAction)

    val detailStreams = this.inline.observeInlineActionSmall(inlineAction, cardData)

    // The card-body tap goes through throttleClicks, while the overflow button above uses plain
    // clicks().
    val routeStreams = this.root.throttleClicks().map {
        ComponentAction(
            ComponentAction.Action(
                detail.primaryText,
                detail.tapAction
            ),
            cardData
        )
    }
    return Observable.merge(detailStreams, routeStreams, menuStreams)
}

// Joins the visible texts of the card into a single accessibility description.
private fun GuidedCardBinding.updateContentDescription() {
    // Each visible, non-blank text gets ". " appended, so a visible title "A" and subtitle1 "B"
    // with everything else hidden give "A. B. ", trailing space included.
    spacer.contentDescription = listOf(
        title.takeIf { it.isVisible() }?.text?.toString(),
        subtitle1.takeIf { it.isVisible() }?.text?.toString(),
        subtitle2.takeIf { it.isVisible() }?.text?.toString(),
        subtitle3.takeIf { it.isVisible() }?.text?.toString(),
        progressIndicator.takeIf { it.isVisible() }?.contentDescription
    ).filterNotNull()
        .filter { it.isNotBlank() }
        .map { "$it. " }
        .joinToString("")
}

/**
 * Null when there is no inline interactive block or its list is empty.
 */
private fun Card2.CardVariant.EnhancedCard.findFirstEntry() =
    inlineInteractive?.inline?.firstOrNull()

private fun GuidedCardBinding.bindReadProgress(
    detail: Card2.CardVariant.EnhancedCard,
    cardData: ComponentData<Card2.CardVariant.EnhancedCard>
) {
    // Both branches hide the read badge first; only continueReading cards can show progress or,
    // through the callback passed to bindProgress, the badge.
    if (detail.continueReading) {
        readBadge.readBadgeText.makeGone()
        readBadge.readBadgeIcon.makeGone()
        // The safe cast yields null when the personalization map has no SummaryKey entry or holds
        // another type.
        val stateKey = cardData.personalization[SummaryKey] as? StateKey.StateValue<Progress2>
        progressIndicator.bindProgress(stateKey) {
            readBadge.readBadgeText.makeVisible()
            readBadge.readBadgeIcon.makeVisible()
            progressIndicator.makeGone()
        }
    } else {
        readBadge.readBadgeText.makeGone()
        readBadge.readBadgeIcon.makeGone()
        progressIndicator.makeGone()
    }
}
