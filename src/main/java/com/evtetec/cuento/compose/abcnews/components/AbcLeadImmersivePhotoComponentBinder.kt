/*
 * Renders a lead immersive photo card. The box ratio comes from the screen orientation, a boolean
 * resource flag and the media's own ratio. The image URL is either an explicit url or the crop of
 * a Photo2 whose ratio matches the orientation. The image is drawn cropped, with an optional media
 * overlay stacked on top. Both sizing and crop selection read isLandscape, so landscape
 * consistently uses 16:9.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.booleanResource
import com.evtetec.cuento.compose.abc.AbcIds
import com.evtetec.cuento.compose.abc.AbcResources
import com.evtetec.model.abcnews.AbcLeadImmersivePhotoComponentDetail
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.AspectRatio.Ratio
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.Photo2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.applyEdgeToEdge
import com.evtetec.prism.cards.compose.helper.requireAspectRatio
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.resourcePlaceholder
import com.evtetec.cuento.compose.helper.isLandscape

class AbcLeadImmersivePhotoComponentBinder
  : CardRenderer.StandardCardRenderer<AbcLeadImmersivePhotoComponentDetail> {

  // Returns width divided by height, so 16x9 gives about 1.78 and 3x4 gives 0.75; the fixed 3x4
  // ratio applies only in portrait when the flag is true.
  @Composable
  private fun aspectRatio(mediaRatio: AspectRatio): Float =
    when {
      // Landscape uses the fixed landscape ratio.
      isLandscape() -> Ratio._16x9.let { it.width.toFloat() / it.height }
      // Otherwise the media ratio is used unless the resource flag is set.
      !booleanResource(AbcIds.leadImmersiveFixedRatioId) -> mediaRatio.requireAspectRatio(Ratio._9x16)
      else -> Ratio._3x4.let { it.width.toFloat() / it.height }
    }


  // Compared by equality against each crop's aspectRatio in defineImageUrl; portrait picks 9x16
  // crops even when the box uses 3x4, and ContentScale.Crop trims the difference.
  @Composable
  private fun cropAspectRatio(): AspectRatio =
    when {
      isLandscape() -> Ratio._16x9
      else -> Ratio._9x16
    }

  // An explicit url wins. A TypedReference or null reference gives no crop. An InstanceReference
  // must hold a Photo2, or the cast throws. No matching crop yields an empty string.
  @Composable
  private fun defineImageUrl(reference: ModelReference<*>?, url: String?): String =
    url ?: (if (reference is ModelReference.TypedReference<*>) null else reference as? ModelReference.InstanceReference<*>)
      ?.value
      ?.let { it as Photo2 }
      ?.image
      ?.crops
      ?.find { crop -> crop.aspectRatio == cropAspectRatio() }
      ?.url
      ?: ""

  @Composable
  override fun Render(componentData: ComponentData<AbcLeadImmersivePhotoComponentDetail>) {
    val data = componentData.detail

    // One modifier is shared by the image and the overlay, so the overlay matches the image's
    // edge-to-edge bounds and ratio.
    val modifier: Modifier = Modifier
      .applyEdgeToEdge(data.isEdgeToEdge)
      .aspectRatio(aspectRatio(data.mediaRatio))

    // Children are stacked in order, so the overlay emitted after the image draws above it.
    Box(contentAlignment = Alignment.TopStart) {
      // The error placeholder is cropped the same way, so it fills the same box as a loaded image.
      CuentoImage(
        url = defineImageUrl(data.content, data.imageUrl),
        modifier = modifier,
        options = ImageOptions(
          contentScale = ContentScale.Crop,
          errorPlaceholder = resourcePlaceholder(
            resourceId = AbcResources.imagePlaceholder,
            scale = ContentScale.Crop
          )
        )
      )

      // Without overlay content only the image is shown.
      data.mediaOverlayContent?.let { mediaOverlay ->
        AbcImmersiveMediaOverlay(mediaOverlayContent = mediaOverlay, modifier = modifier)
      }
    }
  }
}
