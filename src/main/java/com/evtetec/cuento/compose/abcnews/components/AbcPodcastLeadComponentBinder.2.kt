package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.evtetec.cuento.compose.theme.LocalWindowWidthSizeClass
import com.evtetec.model.abcnews.podcast.PodcastLeadComponentDetail
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.AspectRatio.Ratio
import com.evtetec.prism.card.ComponentData

@Composable
private fun thumbnailAndAspectRatio(componentData: ComponentData<PodcastLeadComponentDetail>): Pair<String?, AspectRatio> {
  val windowWidthSizeClass = LocalWindowWidthSizeClass.current
  // Every size class except Compact counts as expanded. The result is recomputed when the size
  // class changes.
  val isExpanded = remember(windowWidthSizeClass) {
    windowWidthSizeClass != WindowWidthSizeClass.Compact
  }

  return componentData.detail.thumbnail.let { thumbnailData ->
    (if (isExpanded) {
      Pair(thumbnailData?.getUrlFor(Ratio.ContentScale2), Ratio.Ratio3x1)
    } else {
      // When the thumbnail or its ratio is missing, AspectRatio.Fit is used.
      Pair(thumbnailData?.ratioUrl, thumbnailData?.ratio ?: AspectRatio.Fit)
    })
  }
}

/**
 * For a Ratio of width 16 and height 9, this gives about 1.78.
 */
fun AspectRatio.toAspectRatio(): Float {
  return if (this is AspectRatio.Ratio) {
    this.width.toFloat() / this.height.toFloat()
  } else {
    // Any non-Ratio value, such as Fit, falls back to roughly 4:3.
    1.3333f
  }
}
