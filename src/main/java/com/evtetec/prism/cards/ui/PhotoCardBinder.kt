/*
 * Presents a photo ad card. When the card's model is an instance reference, it binds the image,
 * title, caption, contributor credit and accessibility labels. It then emits a deep-link action on
 * each image tap. Any other reference kind leaves the views untouched and returns an empty stream.
 * bindPhoto asks pickImageSource for a URL and ratio, then passes explicit width and height to the
 * loader only for fixed ratios.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.extensions.setAccessibilityClickLabel
import com.evtetec.extensions.setRoleAccessibility
import com.evtetec.extensions.setTextOrHide
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Contributor2
import com.evtetec.model.core.Image2
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.Photo2
import com.evtetec.model.core.roleLabel
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.R
import com.evtetec.prism.cards.databinding.ExpandableTextImageBinding
import com.evtetec.prism.cards.ui.helper.bindCaptionText
import com.evtetec.ui.widgets.unison.loadWithRatio
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Photo Card implementation
 */
class PhotoCardBinder(view: View, private val deepLinkFactory: DeepLinkFactory) :
    CardPresenter<Card2.AdCard.Photo2> {

    private val binding = ExpandableTextImageBinding.bind(view)

    override fun loadDetails(cardData: ComponentData<Card2.AdCard.Photo2>): Observable<ComponentAction> {
        val model = cardData.detail.model
        return if (model is ModelReference.InstanceReference<*>) {
            // The referenced value must be a Photo2, or this unchecked cast throws a
            // ClassCastException.
            val photo = model.value as Photo2
            bindPhoto(photo, cardData.detail.aspectRatio)
            binding.titleText.setTextOrHide(
                photo.title
            )
            // The caption falls back to the photo title, and the same text is reused as the
            // content description below.
            binding.expandableText.bindCaptionText(photo.caption ?: photo.title)
            binding.subtitleText.setTextOrHide(
                formatContributors(photo.metadata.contributors)
            )
            binding.image.let { iv ->
                iv.contentDescription = photo.caption ?: photo.title
                iv.setRoleAccessibility(iv.context.getString(R.string.photo_label))
                iv.setAccessibilityClickLabel(iv.context.getString(R.string.photo_click_label))
            }
            // Resolved once per bind, not per tap; when it is null every tap maps to Maybe.empty,
            // so the stream emits nothing.
            val deeplink = deepLinkFactory.getDeepLink(photo)
            binding.image.clicks()
                .flatMapMaybe {
                    if (deeplink != null) {
                        Maybe.just(ComponentAction(ComponentAction.Action(uri = deeplink), cardData))
                    } else Maybe.empty()
                }
        } else {
            Observable.empty()
        }
    }

    /**
     * Only the first contributor is credited, and an empty list gives "". With a non-other
     * contribution whose roleLabel() is "R", name "N" and affiliation "A", the result is "R N, A".
     * An "other" contribution drops the role prefix, and a null or blank affiliation drops the ",
     * A" part.
     */
    private fun formatContributors(contributors: List<Contributor2>): String {
        var result = ""
        val photoCredit = contributors.firstOrNull() ?: return result
        photoCredit.contribution.let { contributionType ->
            result += if (contributionType.other) {
                ""
            } else {
                "${contributionType.roleLabel()} "
            }
            result += photoCredit.name
            photoCredit.affiliation?.let {
                if (it.isNotBlank()) {
                    result += ", ${photoCredit.affiliation}"
                }
            }
        }
        return result
    }

    private fun pickImageSource(
        image: Image2,
        aspectRatioHint: AspectRatio,
        fallbackRatio: AspectRatio
    ): Pair<String?, AspectRatio> {
        // Tries the crop matching the hint, then the fallback crop. If neither exists, it uses the
        // full image URL with Fit, substituting "" when the URL is null.
        val src = (image.mapAspectRatio(aspectRatioHint) ?: image.mapAspectRatio(fallbackRatio))
            ?.let { crop -> crop.url to crop.ratio }
            ?: (image.url ?: "") to AspectRatio.Fit

        return src
    }

    private fun bindPhoto(
        photo: Photo2,
        aspectRatio: AspectRatio
    ) {
        val result = pickImageSource(
            photo.image,
            aspectRatio,
            AspectRatio.Fit
        )
        val ratio = result.second

        // Only a fixed Ratio supplies width and height; Fit and any other ratio pass nulls to
        // loadWithRatio.
        val (w, h) = when (ratio) {
            is AspectRatio.Ratio -> Pair(ratio.width, ratio.height)
            else -> Pair(null, null)
        }

        binding.image.loadWithRatio(result.first, w, h)
    }
}
