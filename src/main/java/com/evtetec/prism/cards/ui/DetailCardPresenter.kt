/*
 * Binds an enhanced content card into one ContentCardBinding: artwork, title, label, tag lines,
 * badges, read progress and download status. It then builds an accessibility description from
 * whichever of those views ended up visible. loadDetails delegates to bindDetail, which runs every
 * visibility-changing binder before updateContentDescription, because that step reads visibility.
 * The returned Observable merges overflow-button clicks, which carry the overflow URI, with
 * throttled whole-card clicks, which carry the deep link; both wrap the same cardData. The
 * subscribed flag only decides how many lines the title may take.
 */
package com.evtetec.prism.cards.ui

import com.evtetec.model.core.Progress2
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evtetec.extensions.isVisible
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setTextAndVisibility
import com.evtetec.extensions.throttleClicks
import com.evtetec.model.core.DownloadState
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.getOverflowUri
import com.evtetec.prism.card.prismOfflineContentState
import com.evtetec.prism.card.personalization.ContentKey
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.prism.card.personalization.SummaryKey
import com.evtetec.prism.cards.ImageResources
import com.evtetec.prism.cards.StringResources
import com.evtetec.prism.cards.databinding.ContentCardBinding
import com.evtetec.prism.cards.ui.helper.applyAspectRatio
import com.evtetec.prism.cards.ui.helper.bindMediaBadge
import com.evtetec.prism.cards.ui.helper.bindProgress
import com.evtetec.prism.cards.ui.helper.bindAvailabilityBadge
import com.evtetec.prism.cards.ui.helper.bindTitleBadge
import com.evtetec.prism.cards.ui.helper.delimitedDetailTags
import com.evtetec.prism.cards.ui.helper.delimitedMetaDataTags
import com.evtetec.prism.cards.ui.helper.setMaxLinesByChoice
import com.evtetec.ui.widgets.unison.loadWithDefaults
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

internal class DetailCardPresenter(
    view: View,
    private val subscribed: Boolean
) : CardPresenter<Card2.CardVariant.EnhancedCard> {
    private val binding = ContentCardBinding.bind(view)

    private fun bindDetail(
        binding: ContentCardBinding,
        cardData: ComponentData<Card2.CardVariant.EnhancedCard>
    ): Observable<ComponentAction> {
        val detail = cardData.detail

        // Bind the media fields
        bindArtwork(binding, detail)

        // Progress and download views are updated before the text fields and before
        // updateContentDescription, which depends on the visibility set here.
        updateReadProgress(binding, detail, cardData)
        updateDownloadState(binding, cardData)

        binding.title.setTextAndVisibility(detail.primaryText)
        binding.label.setTextAndVisibility(detail.secondaryText)
        binding.metaDataTag.setTextAndVisibility(detail.delimitedMetaDataTags())
        binding.detailTag.setTextAndVisibility(detail.delimitedDetailTags())
        bindMediaBadge(detail.mediaBadge, binding.mediaIcon)
        bindTitleBadge(detail.availabilityBadge, binding.titleAvailabilityBadge)
        bindAvailabilityBadge(detail.availabilityBadge, binding.subscriberExclusiveBadge)
        binding.title.setMaxLinesByChoice(subscribed, 2, 3)
        // overflowMenu is nullable, so null hides the button just as false does.
        binding.overflowButton.visibility = if (detail.overflowMenu == true) View.VISIBLE else View.GONE

        updateContentDescription(binding)

        // Overflow clicks are taken raw, while clicks on the card body go through throttleClicks;
        // both emit an action naming the primary text.
        return Observable.merge(
            binding.overflowButton.clicks()
                .map { ComponentAction(ComponentAction.Action(detail.primaryText, getOverflowUri()), cardData) },
            binding.root.throttleClicks()
                .map { ComponentAction(ComponentAction.Action(detail.primaryText, detail.deepLinkUri), cardData) }
        )
    }

    private fun updateContentDescription(binding: ContentCardBinding) {
        // Joins the text of each visible title, meta tag, detail tag and download status, plus the
        // progress indicator's own description, adding ". " after each part. For example, title
        // "Ep 1" and meta tag "45 min" give "Ep 1. 45 min. ". Hidden, null or blank parts are
        // skipped, so the result can be empty.
        binding.container.contentDescription = StringBuilder().apply {
            with(binding) {
                listOf(
                    title.takeIf { it.isVisible() }?.text?.toString(),
                    metaDataTag.takeIf { it.isVisible() }?.text?.toString(),
                    detailTag.takeIf { it.isVisible() }?.text?.toString(),
                    downloadStatus.takeIf { it.isVisible() }?.text?.toString(),
                    progressIndicator.takeIf { it.isVisible() }?.contentDescription
                )
            }.asSequence()
                .filter { !it.isNullOrBlank() }
                .forEach { append("${it}. ") }
        }.toString()
    }

    private fun hideDownloadStatus(binding: ContentCardBinding) {
        binding.downloadStatus.makeGone()
        binding.downloadIcon.makeGone()
    }

    private fun showDownloadState(
        binding: ContentCardBinding,
        @StringRes downloadStateText: Int,
        @DrawableRes downloadStateIcon: Int
    ) {
        with(binding) {
            // The string is resolved through the presenter's own binding root; loadDetails passes
            // that same binding in, so both refer to one view tree.
            downloadStatus.text = this@DetailCardPresenter.binding.root.context.getString(downloadStateText)
            downloadStatus.makeVisible()
            downloadIcon.setImageResource(downloadStateIcon)
            downloadIcon.makeVisible()
        }
    }

    private fun updateDownloadState(
        binding: ContentCardBinding,
        cardData: ComponentData<Card2.CardVariant.EnhancedCard>
    ) {
        // Reads the content personalization state as an offline download state; a missing state
        // gives null and lands in the hiding branch.
        val contentState = cardData.findPersonalizationState(ContentKey)
            .prismOfflineContentState()

        // The active check comes first, so an in-progress download shows as downloading before
        // either completion state is tested; any other state, including null, hides the status
        // text and icon.
        when {
            contentState?.active == true -> with(binding) {
                showDownloadState(
                    this,
                    StringResources.downloading,
                    ImageResources.downloadingIcon
                )
            }

            contentState == DownloadState.COMPLETE_SUCCESS -> with(binding) {
                showDownloadState(
                    this,
                    StringResources.downloaded,
                    ImageResources.downloadedIcon
                )
            }

            contentState == DownloadState.COMPLETE_ERROR -> with(binding) {
                showDownloadState(
                    this,
                    StringResources.downloadFailed,
                    ImageResources.downloadFailedIcon
                )
            }

            else -> hideDownloadStatus(binding)
        }
    }

    private fun updateReadProgress(
        binding: ContentCardBinding,
        detail: Card2.CardVariant.EnhancedCard,
        cardData: ComponentData<Card2.CardVariant.EnhancedCard>
    ) {
        // Only an explicit true shows progress; null or false hides the indicator and both
        // read-badge views.
        if (detail.displayProgress == true) {
            // The read badge starts hidden here; the lambda passed to bindProgress calls
            // showReadBadge, which swaps the indicator for the badge.
            binding.progressRow.readBadgeText.makeGone()
            binding.progressRow.readBadgeIcon.makeGone()
            binding.progressIndicator.bindProgress(
                cardData.personalization[SummaryKey] as? StateKey.StateValue<Progress2>
            ) {
                showReadBadge(binding)
            }
        } else {
            binding.progressRow.readBadgeText.makeGone()
            binding.progressRow.readBadgeIcon.makeGone()
            binding.progressIndicator.makeGone()
        }
    }

    private fun showReadBadge(binding: ContentCardBinding) {
        binding.progressRow.readBadgeText.makeVisible()
        binding.progressRow.readBadgeIcon.makeVisible()
        binding.progressIndicator.makeGone()
    }

    private fun bindArtwork(binding: ContentCardBinding, detail: Card2.CardVariant.EnhancedCard) {
        val aspectRatio = detail.cardStyle.aspectRatio

        with(binding.logo) {
            // The ratio is applied only when the card style defines one; otherwise the view's
            // sizing is left unchanged.
            aspectRatio?.let {
                applyAspectRatio(it)
            }
            loadWithDefaults(
                detail.thumbnail?.ratioUrl,
                onError = { showArtworkError(this, it) }
            )
        }
    }

    private fun showArtworkError(view: ImageView, e: Throwable) {
        // The image is cleared to transparent so the error background set behind it shows through.
        with(view) {
            setImageResource(android.R.color.transparent)
            setBackgroundResource(ImageResources.errorBackground)
        }
    }

    override fun loadDetails(cardData: ComponentData<Card2.CardVariant.EnhancedCard>): Observable<ComponentAction> =
        bindDetail(binding, cardData)
}
