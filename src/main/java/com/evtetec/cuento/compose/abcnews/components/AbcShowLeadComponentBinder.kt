/*
 * Renders a show-lead card: a full-width thumbnail with either a show logo or a gradient-backed
 * title stacked at its bottom center. Render works out the aspect ratio once and passes it to both
 * showThumbnail and showTitle, so the title's gradient band stays in proportion to the image. The
 * logo path is taken whenever the detail carries a non-blank logo URL. Otherwise the primary text
 * is shown, or an empty string if it is null. Style and color values are read from
 * AbcNewsThemeAccessor during composition.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.abc.AbcResources
import com.evtetec.cuento.compose.abc.StringResources
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.model.abcnews.ShowLeadComponentDetail
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Image2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.findAspectRatio
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.ImageSource

class AbcShowLeadComponentBinder : CardRenderer.StandardCardRenderer<ShowLeadComponentDetail> {

    @Composable
    override fun Render(componentData: ComponentData<ShowLeadComponentDetail>) {
        val detail = componentData.detail
        val aspect = AbcNewsThemeAccessor.style.showLead.componentAspectRatioOverride

        // Theme override first, then the thumbnail's own ratio, then a fit ratio
        val resolvedAspect = aspect ?: detail.thumbnail?.ratio ?: AspectRatio.Fit
        // When the resolved ratio gives no number, 0.75 is used. At that ratio a 400 dp-wide
        // thumbnail is about 533 dp tall, since height is width divided by the ratio.
        val thumbnailAspectRatio = resolvedAspect.findAspectRatio(null) ?: 0.75f

        // Children draw in order, so the logo or title is painted over the thumbnail and aligned
        // to its bottom center.
        Box(
            contentAlignment = Alignment.BottomCenter
        ) {
            showThumbnail(detail.thumbnail, thumbnailAspectRatio)

            val logo = detail.logo?.ratioUrl
            // A null or blank logo URL falls back to the title, so the logo image is only
            // requested with real text.
            if (logo.isNullOrBlank()) {
                showTitle(detail.primaryText.orEmpty(), thumbnailAspectRatio)
            } else {
                showLogo(logo)
            }
        }
    }

    @Composable
    private fun showLogo(logo: String?) {
        // The 24 dp bottom padding lifts the logo off the thumbnail's lower edge.
        Box(modifier = Modifier.padding(bottom = 24.dp), contentAlignment = Alignment.TopStart) {
            // Width wraps to the image at a fixed 60 dp height. Inside scaling only shrinks a
            // larger image and never enlarges a smaller one, so the logo stays within that height.
            CuentoImage(
                url = logo,
                modifier = Modifier
                    .wrapContentWidth()
                    .height(60.dp)
                    .testTag("showLeadLogo"),
                options = ImageOptions(contentScale = ContentScale.Inside, contentDescription = stringResource(StringResources.showLogoDescription))
            )
        }
    }

    @Composable
    private fun showThumbnail(thumbnail: Image2?, aspectRatio: Float) {

        val override = AbcNewsThemeAccessor.style.showLead.thumbnailAspectRatioOverride

        // With a theme override, the image is asked for a URL at that ratio. If there is no
        // override, or getUrlFor gives null, the image's default ratioUrl is used. A null
        // thumbnail gives a null URL.
        val chooseThumbnailRatio = override?.let { thumbnail?.getUrlFor(it) } ?: thumbnail?.ratioUrl

        CuentoImage(
            url = chooseThumbnailRatio,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio)
                .testTag("showLeadThumbnail"),
            options = ImageOptions(
                contentDescription = stringResource(StringResources.showThumbnailDescription),
                errorPlaceholder = ImageSource.FromResourceId(AbcResources.showThumbnailPlaceholder)
            )
        )
    }

    @Composable
    fun showTitle(title: String, aspectRatio: Float) {
        val colorScheme = AbcNewsThemeAccessor.colorScheme.showLead
        val style = AbcNewsThemeAccessor.style.showLead

        // The band's ratio is twice the thumbnail's, so it is half the thumbnail's height. With
        // 0.75 the ratio is 1.5, and a 400 dp width gives a band about 267 dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2 * aspectRatio)
                .withVerticalGradient(listOf(colorScheme.gradientStart, colorScheme.gradientEnd))
        )

        // This is emitted into Render's bottom-centered Box after the band, so the title text sits
        // on top of the gradient.
        cuentoStringText(
            modifier = Modifier
                .padding(style.titlePadding)
                .testTag("showLeadTitle"),
            text = title,
            style = style.title,
            color = colorScheme.title
        )
    }
}
