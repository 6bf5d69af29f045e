/*
 * Draws a podcast lead card as a full-bleed thumbnail with a dark gradient overlay, and stacks the
 * optional logo, title, description and joined tags at the bottom of that overlay. Render gets the
 * thumbnail URL and ratio from thumbnailAndAspectRatio, which depends on the current window width
 * class. toAspectRatio turns an AspectRatio into the float used by both the thumbnail box and the
 * logo. Each piece carries a test tag, and the overlay column exposes those tags as resource ids.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeAccessor
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults
import com.evtetec.model.abcnews.podcast.PodcastLeadComponentDetail
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import com.evtetec.cuento.compose.theme.LocalWindowWidthSizeClass
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.AspectRatio.Ratio

public class AbcPodcastLeadComponentBinder : CardRenderer.StandardCardRenderer<PodcastLeadComponentDetail> {
    /**
     * Runs from transparent at the top, through 64% black at the midpoint, to opaque black at the
     * bottom, so the text placed at the bottom of the overlay stays readable over any image.
     */
    private fun createScrimBrush(): Brush =
        Brush.verticalGradient(
            0.00F to Color.Transparent,
            0.50F to Color.Black.copy(alpha = 0.64F),
            1.00F to Color.Black,
        )

    @Composable
    private fun renderDescription(componentData: ComponentData<PodcastLeadComponentDetail>) {
        cuentoStringText(
            Modifier
                .padding(start = 22.dp, end = 22.dp, bottom = 8.dp)
                .testTag("podcastLeadDescription"),
            componentData.detail.secondaryText,
            AbcNewsThemeAccessor.style.podcastEpisodeComponentStyle.description,
            AbcNewsThemeAccessor.colorScheme.podcastLead.description,
        )
    }

    @Composable
    private fun renderLogo(componentData: ComponentData<PodcastLeadComponentDetail>) {
        val logoUrl = componentData.detail.logo?.ratioUrl

        // Without a logo URL, neither the image nor its 12dp spacer is emitted, so the title moves
        // up into that space.
        if (logoUrl != null) {
            val imageOptions = ImageOptions(contentScale = ContentScale.Inside)
            val logoModifier =
                Modifier
                    .height(60.dp)
                    .let { modifier ->
                        val ratio = componentData.detail.logo?.ratio
                        // With a known ratio, the width follows from the fixed 60dp height; for
                        // example, 3x1 gives 180dp. Without one, the image content decides the
                        // width.
                        if (ratio != null) {
                            modifier.aspectRatio(ratio.toAspectRatio())
                        } else {
                            modifier
                        }
                    }

            CuentoImage(
                logoUrl,
                modifier = logoModifier.testTag("podcastLeadLogo"),
                options = imageOptions
            )

            Spacer(modifier = Modifier.height(12.dp))
        }
    }
    @Composable
    private fun renderMetadata(componentData: ComponentData<PodcastLeadComponentDetail>) {
        val tags = componentData.detail.tags
        // Recomputed only when tags changes. Blank tags are dropped so that no empty entries sit
        // between separators, e.g. ["News", " ", "Daily"] becomes "News   •   Daily". An empty
        // list yields an empty string.
        val metadata =
            remember(tags) {
                tags.asSequence().filter(String::isNotBlank).joinToString("   •   ")
            }

        cuentoStringText(
            Modifier
                .padding(start = 22.dp, end = 22.dp, bottom = 20.dp)
                .testTag("podcastLeadMetadata"),
            metadata,
            AbcNewsThemeAccessor.style.podcastEpisodeComponentStyle.metadata,
            AbcNewsThemeAccessor.colorScheme.podcastLead.metadata,
        )
    }

    @Composable
    private fun renderThumbnail(uriString: String?) {
        CuentoImage(
            uriString,
            modifier = Modifier
                .fillMaxSize()
                .testTag("podcastLeadThumbnail")
        )
    }

    @Composable
    private fun renderTitle(componentData: ComponentData<PodcastLeadComponentDetail>) {
        cuentoStringText(
            Modifier
                .padding(start = 22.dp, end = 22.dp, bottom = 8.dp)
                .testTag("podcastLeadTitle"),
            componentData.detail.primaryText,
            AbcNewsThemeAccessor.style.podcastEpisodeComponentStyle.title,
            AbcNewsThemeAccessor.colorScheme.podcastLead.title,
        )
    }

    @Composable
    override fun Render(componentData: ComponentData<PodcastLeadComponentDetail>) {
        CuentoCard(
            modifier = Modifier.testTag("podcastLeadCard"),
            style =
                CuentoApplicationThemeAccessor.style.cardStyle.copy(
                    shape = ShapeDefaults.largeShape,
                ),
        ) {
            // The Box height comes from the card width and this ratio. The thumbnail and the
            // overlay both fill the Box, so they share its size exactly.
            val (thumbnailUrl, aspectRatio) = thumbnailAndAspectRatio(componentData)
            Box(
                modifier = Modifier.aspectRatio(aspectRatio.toAspectRatio()),
                contentAlignment = Alignment.TopStart,
            ) {
                renderThumbnail(thumbnailUrl)
                // Declared after the thumbnail, so it draws on top of it. Arrangement.Bottom pins
                // the text block to the lower edge, where the scrim is darkest.
                Column(
                    modifier =
                    Modifier
                        .fillMaxSize()
                        .background(createScrimBrush())
                        .semantics { testTagsAsResourceId = true },
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The call order fixes the visual stack from top to bottom, and the final 20dp
                    // spacer keeps the tags off the card edge.
                    renderLogo(componentData)
                    renderTitle(componentData)
                    renderDescription(componentData)
                    renderMetadata(componentData)
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }
}

@Composable
private fun thumbnailAndAspectRatio(componentData: ComponentData<PodcastLeadComponentDetail>): Pair<String?, AspectRatio> {
  val windowWidthSizeClass = LocalWindowWidthSizeClass.current
  // True for every width class except Compact, which includes both Medium and Expanded.
  val isExpanded = remember(windowWidthSizeClass) {
    windowWidthSizeClass != WindowWidthSizeClass.Compact
  }

  // A wide window always gets the 3x1 URL and ratio. A compact window gets the thumbnail's own URL
  // and ratio, falling back to Fit when none is set. A null thumbnail gives a null URL in both
  // branches.
  return componentData.detail.thumbnail.let { thumbnailData ->
    (if (isExpanded) {
      Pair(thumbnailData?.getUrlFor(Ratio._3x1), Ratio._3x1)
    } else {
      Pair(thumbnailData?.ratioUrl, thumbnailData?.ratio ?: AspectRatio.Fit)
    })
  }
}

/**
 * A Ratio gives width divided by height, e.g. 16x9 gives about 1.78. Any other value, such as Fit,
 * falls back to roughly 4:3.
 */
fun AspectRatio.toAspectRatio(): Float {
  return if (this is AspectRatio.Ratio) {
    this.width.toFloat() / this.height.toFloat()
  } else {
    1.3333f
  }
}
