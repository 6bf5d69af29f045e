/*
 * Renders a photo ad component as a column: a clipped image, an 8dp gap, then title, caption and
 * contribution texts. It renders only when the component's model is an instance reference that
 * holds the photo inline. Any other reference kind emits nothing. The deep link is resolved once
 * per composition and may be null. A tap on the image passes the link, onClickHandler and
 * componentData to invokeDeepLink.
 */
package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.model.core.AspectRatio
import com.evtetec.prism.cards.compose.helper.CuentoImage
import com.evtetec.prism.cards.compose.helper.asRatioOrDefault
import com.evtetec.prism.cards.ui.DeepLinkFactory
import com.evtetec.prism.compose.cards.R
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.resourcePlaceholder

@Stable
internal class PhotoComponentBinder(
    private val deepLinkFactory: DeepLinkFactory,
    private val onClickHandler: (ComponentAction) -> Unit
) : CardRenderer.StandardCardRenderer<Card2.AdCard.Photo2> {

    @Composable
    override fun Render(componentData: ComponentData<Card2.AdCard.Photo2>) {
        photoCardView(componentData)
    }

    @Composable
    private fun photoCardView(componentData: ComponentData<Card2.AdCard.Photo2>) {
        val photoReference = componentData.detail.model
        // Only an InstanceReference carries the photo value, so other reference kinds leave this
        // slot empty.
        if (photoReference is ModelReference.InstanceReference) {
            val photoDetails = photoReference.value
            // Nullable because the factory may produce no link for a photo; invokeDeepLink
            // receives the null as is.
            val deepLink: Uri? = deepLinkFactory.getDeepLink(photoDetails)

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CuentoImage(
                    photoDetails.image,
                    modifier = Modifier
                        .clip(CuentoComponentFeedThemeAccessor.style.cardStyle.shape)
                        .testTag("photo"),
                    aspectRatio = componentData.detail.aspectRatio,
                    defaultAspectRatio = componentData.detail.aspectRatio.asRatioOrDefault(null) ?: AspectRatio.Ratio.DEFAULT,
                    contentOptions = ImageOptions(
                        // Without a caption the contributor text describes the image
                        contentDescription = photoDetails.caption ?: photoDetails.metadata.contributors.firstOrNull()?.formatContributor(),
                        errorPlaceholder = resourcePlaceholder(
                            R.drawable.image_placeholder,
                            scale = ContentScale.Inside
                        )
                    )
                ) {
                    invokeDeepLink(deepLink, onClickHandler, componentData)
                }
                // Fixed 8dp gap between the image and the text block.
                Spacer(modifier = Modifier.height(8.dp))
                // Title, caption and contribution texts render in this order below the image, each
                // reading the same photoDetails.
                with(photoDetails) {
                    TitleText(this)
                    CaptionText(this)
                    ContributionText(this)
                }
            }
        }
    }
}
