package com.evtetec.media.ui.feature.metadata.model

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * Metadata Composable renders content metadata in both portrait and landscape mode.
 *
 * In portrait mode, or when [stacked] is set, the title block (thumbnail and title) is shown at the top
 * of the column, followed by the subtitle and the tags.
 *
 * In landscape mode without [stacked], the column only holds the subtitle and the tags, and the title block
 * is shown in a separate row.
 *
 * @param skin MetadataSkin for styling not-null metadata fields
 * @param title title text
 * @param subtitle subtitle text
 * @param tags tags text
 * @param singleLine Should content take up as little space as possible by constraining to a single line
 * @param thumbnailUrl url for the optional thumbnail image, shown only when not null or empty
 * @param stacked show the title block inside the column even in landscape mode
 */
@Composable
fun Metadata(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    skin: MetadataSkin,
    title: String? = null,
    subtitle: String? = null,
    tags: String? = null,
    singleLine: Boolean = false,
    thumbnailUrl: String? = null,
    stacked: Boolean = false
) {
    // Any orientation other than portrait, including undefined, takes the landscape path. Reading
    // the configuration here recomposes on rotation.
    val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
    // Applied only to the thumbnail. With the skin's default 0.dp sizes, the thumbnail takes no
    // space.
    val titleBlockModifier = Modifier
        .height(skin.logoHeight)
        .width(skin.stationIconWidth)
        .padding(top = skin.stationIconPadding, bottom = skin.stationIconPadding)
    val titleRowModifier =
            Modifier.padding(skin.titlePadding)

    Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {
        // This check and the one below are exact opposites, so the title block is emitted exactly
        // once.
        if (isPortrait || stacked) {
            TitleBlock(thumbnailUrl, title, titleBlockModifier, skin, singleLine, Modifier.testTag("titleBlockColumnTag"))
        }
        // A null field emits nothing. An empty string still emits a Text.
        subtitle?.let { MetadataText(it, skin.subtitleColor, skin.subtitleStyle, textModifier, singleLine) }
        tags?.let { MetadataText(it, skin.tagsColor, skin.tagsStyle, textModifier, singleLine) }
    }

    // The Row is a sibling placed after the Column, so where it sits depends on the caller's
    // parent layout.
    if (!isPortrait && !stacked) {
        Row(modifier = titleRowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // The test tags tell whether the title came from the column path or the row path.
            TitleBlock(thumbnailUrl, title, titleBlockModifier, skin, singleLine, Modifier.testTag("titleBlockRowTag"))
        }
    }
}

@Composable
fun MetadataText(text: String, color: Color, style: TextStyle, modifier: Modifier, singleLine: Boolean){
    Text(
        text = text,
        modifier = modifier,
        color = color,
        overflow = if(singleLine) { TextOverflow.Ellipsis } else { TextOverflow.Clip },
        maxLines = if(singleLine) { 1 } else { Int.MAX_VALUE },
        style = style
    )
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TitleBlock(thumbnailUrl: String?, title: String?, modifier: Modifier, skin: MetadataSkin, singleLine: Boolean, titleModifier: Modifier) {
    // An empty URL is treated like null, so no image request is made.
    if(!thumbnailUrl.isNullOrEmpty()){
        // A null contentDescription makes the image decorative to accessibility services, and the
        // title text carries the meaning.
        GlideImage(model = thumbnailUrl, contentDescription = null, modifier = modifier.testTag("titleBlockThumbnailTag"))
    }
    title?.let{
        MetadataText(
            text = it,
            color = skin.titleColor,
            style = skin.titleStyle,
            modifier = titleModifier.semantics(mergeDescendants = false) {
                // Marks the title as a heading so screen readers can navigate to it.
                heading()
            },
            singleLine = singleLine
        )
    }
}
