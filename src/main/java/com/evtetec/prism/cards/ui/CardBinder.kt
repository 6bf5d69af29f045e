/*
 * Binds a regular card's data onto the card layout and returns one stream of the actions the user
 * can trigger on it. bindCard fills the image, text lines, badges and overflow button first, then
 * builds the accessibility description from whatever ended up visible, so that step has to come
 * after the text and progress binding. The progress indicator and the read badge are shown one at
 * a time: updateReadBadge hides the read badge and either binds progress or hides everything, and
 * showReadBadge swaps them when the progress binding calls back. Taps on the root, the overflow
 * button and the inline action are merged into the returned Observable.
 */
package com.evtetec.prism.cards.ui

import com.evtetec.model.core.Progress2
import com.evtetec.extensions.isVisible
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setRoleDescription
import com.evtetec.extensions.setTextAndVisibility
import com.evtetec.extensions.setVisibleOrInvisible
import com.evtetec.extensions.throttleClicks
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.InlineAction
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.prism.card.personalization.SummaryKey
import com.evtetec.prism.card.getOverflowUri
import com.evtetec.prism.cards.R
import com.evtetec.prism.cards.databinding.CardLayoutBinding
import com.evtetec.prism.cards.ui.helper.loadImageWithAspectRatio
import com.evtetec.prism.cards.ui.helper.bindInlineActionSmall
import com.evtetec.prism.cards.ui.helper.bindMediaBadge
import com.evtetec.prism.cards.ui.helper.bindProgress
import com.evtetec.prism.cards.ui.helper.bindStateBadge
import com.evtetec.prism.cards.ui.helper.bindTitleBadge
import com.evtetec.prism.cards.ui.helper.delimitedMetaDataTags
import com.evtetec.prism.cards.ui.helper.observeInlineActionSmall
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

internal fun bindCard(binding: CardLayoutBinding, cardData: ComponentData<Card2.CardVariant.RegularCard>): Observable<ComponentAction> {
    val detail = cardData.detail
    // When the card style gives no aspect ratio, the image falls back to AspectRatio.Fit.
    binding.image.loadImageWithAspectRatio(detail.thumbnail?.ratioUrl, detail.cardStyle.aspectRatio ?: AspectRatio.Fit)

    binding.title.setTextAndVisibility(detail.primaryText)
    binding.subtitle1.setTextAndVisibility(detail.delimitedMetaDataTags())
    // The second and third lines take the first and second detail tags; getOrNull and firstOrNull
    // yield null instead of throwing when there are fewer tags.
    binding.subtitle2.setTextAndVisibility(detail.detailTags.firstOrNull())
    binding.subtitle3.setTextAndVisibility(detail.detailTags.getOrNull(1))
    detail.availabilityBadge.bindTitleBadge(binding.titleAvailabilityBadge)
    detail.mediaBadge.bindMediaBadge(binding.playIcon)
    binding.stateBadge.bindStateBadge(detail.stateBadge)
    binding.updateReadBadge(detail, cardData)

    binding.overflowButton.setVisibleOrInvisible(detail.overflowMenu)

    // This reads each view's visibility, so it must run after the text, badge and progress views
    // above have been bound.
    binding.updateContentDescription()
    binding.regularStackedContainer.setRoleDescription(binding.root.context.getString(R.string.card_role_description))

    // Only the first inline action is bound, and its clicks are observed for this card's data.
    val inlineAction = detail.firstSourceOf()
    binding.inline.bindInlineActionSmall(inlineAction)
    val inlineActionObservable = binding.inline.observeInlineActionSmall(inlineAction, cardData)

    val buttonsObservables = Observable.merge(
            binding.root.throttleClicks().map {
                ComponentAction(ComponentAction.Action(detail.primaryText, detail.tapAction), cardData)
            },
            binding.overflowButton.clicks().map {
                // Overflow taps carry getOverflowUri() rather than the card's tapAction, under the
                // same primary text.
                ComponentAction(ComponentAction.Action(detail.primaryText, getOverflowUri()), cardData)
            }
    )

    // Subscribers get the inline action, root and overflow taps in one stream, each tagged with
    // cardData.
    return Observable.merge(inlineActionObservable, buttonsObservables)
}

/**
 * Joins the visible texts, each followed by ". ", so a visible title "News" and subtitle1 "Today"
 * give "News. Today. ". Hidden views give null and blank texts are dropped. The progress indicator
 * adds its contentDescription, not text.
 */
private fun CardLayoutBinding.updateContentDescription() {
    regularStackedContainer.contentDescription = listOf(
            title.takeIf { it.isVisible() }?.text?.toString(),
            subtitle1.takeIf { it.isVisible() }?.text?.toString(),
            subtitle2.takeIf { it.isVisible() }?.text?.toString(),
            subtitle3.takeIf { it.isVisible() }?.text?.toString(),
            progressIndicator.takeIf { it.isVisible() }?.contentDescription
    )
            .filterNotNull()
            .filter { !it.isNullOrBlank() }
            .asSequence()
            .fold(StringBuilder()) { builder, text ->
                builder.append("$text. ")
            }.toString()
}

/**
 * Null when the card has no action, no inline list, or an empty one.
 */
private fun Card2.CardVariant.RegularCard.firstSourceOf(): InlineAction? = action?.inline?.firstOrNull()

private fun CardLayoutBinding.updateReadBadge(detail: Card2.CardVariant.RegularCard, cardData: ComponentData<Card2.CardVariant.RegularCard>) {
    if (detail.displayProgress) {
        actions.readBadgeText.makeGone()
        actions.readBadgeIcon.makeGone()
        // The as? cast yields null when personalization has no SummaryKey entry or it is not a
        // StateValue.
        val summary = (cardData.personalization[SummaryKey] as? StateKey.StateValue<Progress2>)
        // The read badge replaces the progress indicator once progress binding reports back
        this.progressIndicator.bindProgress(summary, onProgressUpdated = { showReadBadge() })
    } else {
        actions.readBadgeText.makeGone()
        actions.readBadgeIcon.makeGone()
        // Without progress display, the read badge and the progress indicator are both hidden.
        progressIndicator.makeGone()
    }
}

/**
 * Runs from the bindProgress callback and undoes the hiding done in updateReadBadge.
 */
private fun CardLayoutBinding.showReadBadge() {
    actions.readBadgeText.makeVisible()
    actions.readBadgeIcon.makeVisible()
    progressIndicator.makeGone()
}
