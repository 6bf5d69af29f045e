/*
 * Renders a topic lead card as a full-width thumbnail image, a gradient over its lower half and a
 * title pinned to the bottom edge, all stacked in one Box. Theme style can override both the
 * thumbnail ratio whose URL is requested and the ratio used for layout. Without overrides, the
 * thumbnail's own ratio URL and ratio are used.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.model.abcnews.AbcTopicLeadComponentDetail
import com.evtetec.model.core.AspectRatio
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.requireAspectRatio
import com.evtetec.ui.image.compose.CuentoImage

class AbcTopicLeadComponentBinder : CardRenderer.StandardCardRenderer<AbcTopicLeadComponentDetail> {
    @Composable
    override fun Render(componentData: ComponentData<AbcTopicLeadComponentDetail>) {
        val detail = componentData.detail
        val style = AbcNewsThemeAccessor.style.topicLead
        val colorScheme = AbcNewsThemeAccessor.colorScheme.topicLead

        // A style thumbnail-ratio override asks the thumbnail for that ratio's URL; if there is no
        // override or that lookup gives null, ratioUrl is used, and a missing thumbnail leaves the
        // URL null.
        val imageUrl = style.thumbnailAspectRatioOverride?.let {
            detail.thumbnail?.getUrlFor(it)
        } ?: detail.thumbnail?.ratioUrl
        // The component override wins over the thumbnail's ratio, and DEFAULT is passed for when
        // both are null; the URL's ratio and this layout ratio can differ.
        val aspectRatio = (style.componentAspectRatioOverride ?: detail.thumbnail?.ratio)
            .requireAspectRatio(AspectRatio.Ratio.DEFAULT)

        // Exposing test tags as resource ids lets UI tests find the tagged image and title.
        Box(
            Modifier
                .fillMaxWidth()
                .semantics { testTagsAsResourceId = true }
        ) {
            CuentoImage(
                url = imageUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio)
                    .testTag("topicLeadImage")
            )

            // Twice the image's ratio, so the gradient covers its lower half
            val gradientModifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .aspectRatio(aspectRatio * 2)
            // Declared after the image so it draws on top of it, with colors running from
            // gradientStart to gradientEnd.
            Box(
                gradientModifier
                    .gradientModifier(listOf(colorScheme.gradientStart, colorScheme.gradientEnd)),
            )

            // Declared last so the title sits above the gradient, inset 16dp from the sides and
            // bottom.
            cuentoStringText(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .testTag("topicLeadTitle"),
                text = detail.primaryText,
                style = style.title,
                color = colorScheme.title
            )
        }
    }
}
