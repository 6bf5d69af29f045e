/*
 * Renders a row with a logo, a title and a fixed live-now badge for an
 * AbcAiringLiveNowComponentDetail. Render passes the detail to RenderContent, which reads colors
 * and styles from AbcNewsThemeAccessor and lays out Logo, the title text and the badge from left
 * to right, centered vertically. Logo draws the detail's own image when one is given. It falls
 * back to LogoPlaceholder, the bundled vector, when the image is null and when it fails to load.
 * Test tags on each piece let UI tests tell the custom logo from the default one.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import com.evtetec.cuento.compose.abc.R
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.model.abcnews.scheduleAiring.AbcAiringLiveNowComponentDetail
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Image2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.CuentoImage
import com.evtetec.prism.cards.compose.helper.applyEdgeToEdge
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.ImageSource

class AbcAiringLiveNowComponentBinder : CardRenderer.StandardCardRenderer<AbcAiringLiveNowComponentDetail> {
    @Composable
    override fun Render(componentData: ComponentData<AbcAiringLiveNowComponentDetail>) {
        val detail = componentData.detail
        RenderContent(detail)
    }

    @Composable
    private fun Logo(image: Image2?) {
        // The box takes a fixed width from the theme and lets its height follow the image, so
        // logos of any ratio share the same width.
        val style = AbcNewsThemeAccessor.style.airingLiveNowStyle

        Box(
            modifier = Modifier.padding(style.logoPadding).width(style.logoSize).wrapContentHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            // A null image goes straight to the placeholder. A non-null image without its own
            // ratio is drawn as a square: an Image2 whose ratio is null gets
            // AspectRatio.Ratio.Square.
            when (image) {
                null -> LogoPlaceholder()
                else ->
                    CuentoImage(
                        image = image,
                        modifier = Modifier.testTag("ABC_AIRING_LIVE_NOW_CUSTOM_LOGO"),
                        aspectRatio = image.ratio ?: AspectRatio.Ratio.Square,
                        defaultAspectRatio = AspectRatio.Ratio.Square,
                        contentOptions =
                            ImageOptions(
                                // Shows the default logo when the custom one fails to load
                                errorPlaceholder =
                                    ImageSource.FromComposable(
                                        composable = { LogoPlaceholder() },
                                    ),
                            ),
                    )
            }
        }
    }

    @Composable
    private fun LogoPlaceholder() {
        // The bundled vector and its localized content description act as the default logo in both
        // fallback paths of Logo.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ni_abc),
            contentDescription = stringResource(id = R.string.abc_airing_live_now_logo_cd),
            modifier = Modifier.testTag("ABC_AIRING_LIVE_NOW_DEFAULT_LOGO"),
        )
    }

    @Composable
    private fun RenderContent(detail: AbcAiringLiveNowComponentDetail) {
        // The detail's darkBackground flag picks between the scheme's dark and default background
        // colors. The title and badge colors come from the same scheme either way.
        val colors = AbcNewsThemeAccessor.colorScheme.airingLiveNow
        val style = AbcNewsThemeAccessor.style.airingLiveNowStyle

        // Modifier order matters: the background is drawn in the theme shape before the container
        // padding is applied, so the fill covers the padded area and not only the content.
        Row(
            modifier =
                Modifier
                    .background(
                        color = if (detail.darkBackground) colors.darkBackgroundColor else colors.defaultBackgroundColor,
                        shape = style.shape,
                    )
                    .applyEdgeToEdge(true)
                    .padding(style.containerPadding)
                    .testTag("ABC_AIRING_LIVE_CONTAINER"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Logo(detail.logo)
            // weight(1f, false) lets the title take the leftover width without forcing it to fill,
            // so a long title shrinks to make room while the logo and badge keep their own size.
            cuentoStringText(
                modifier =
                    Modifier
                        .padding(style.titlePadding)
                        .weight(1f, false)
                        .testTag("ABC_AIRING_LIVE_NOW_TITLE"),
                text = detail.title,
                style = style.title,
                color = colors.title,
            )

            // The outer padding spaces the badge from the title. Then clip and background paint
            // the badge shape, and the inner padding keeps the label off its edges. Reordering
            // these steps would move the fill.
            cuentoStringText(
                modifier =
                    Modifier
                        .padding(style.liveNowPadding)
                        .clip(style.liveNowShape)
                        .background(colors.liveNow.background)
                        .padding(style.liveNowInnerPadding)
                        .testTag("ABC_AIRING_LIVE_NOW_LIVE_NOW_BADGE"),
                text = stringResource(id = R.string.abc_airing_live_now_label),
                style = style.liveNow,
                color = colors.liveNow.foreground,
            )
        }
    }
}
