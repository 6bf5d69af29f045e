/*
 * Draws the live-status badge for a card: a small live icon followed by an uppercased label, laid
 * out as one run of inline text. AbcStateBadge picks a layout from the LiveStatus and, for the two
 * live states, hands the localized label to AbcLiveStateBadge, which builds the annotated string
 * and its matching inline-content map for CuentoInlineText. Any other status draws nothing.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.cuento.compose.components.CuentoInlineText
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults
import com.evtetec.prism.card.LiveStatus
import com.evtetec.prism.cards.ImageResources
import com.evtetec.prism.cards.StringResources
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import java.util.Locale

/**
 * Renders one badge, with textColor used both for the label and to tint the icon so they always
 * match; the opt-in covers the invisibleToUser semantics call.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun AbcLiveStateBadge(
        text: String,
        textColor: Color,
        textStyle: CuentoTextStyle,
) {
    // The live icon is placed inline in front of the label text
    val annotatedText: AnnotatedString =
            buildAnnotatedString {
                // This id is the key the text layout uses to look up the icon in inlineContentMap,
                // so both strings must stay identical or the icon slot stays empty.
                appendInlineContent("iconLiveBadgeV2")
                append(" ")
                append(text)
            }

    // The placeholder reserves a 13 by 13 sp square centered on the text line, so the icon scales
    // with the user's font size like the label.
    val inlineContentMap: ImmutableMap<String, InlineTextContent> =
            persistentMapOf(
                    "iconLiveBadgeV2" to
                            InlineTextContent(
                                    Placeholder(13.sp, 13.sp, PlaceholderVerticalAlign.Center),
                                    {
                                        // No content description is needed because the whole badge
                                        // is hidden from accessibility services below.
                                        Image(
                                                imageVector = ImageVector.vectorResource(id = ImageResources.liveBadgeIcon),
                                                contentDescription = null,
                                                modifier = Modifier.fillMaxSize(),
                                                colorFilter = ColorFilter.Companion.tint(textColor),
                                        )
                                    },
                            ),
            )

    // The test tag lets UI tests find the badge, while invisibleToUser keeps screen readers from
    // announcing it.
    CuentoInlineText(
            Modifier.testTag("ABC_LIVE_BADGE_V2").semantics { invisibleToUser() },
            annotatedText,
            textStyle,
            textColor,
            inlineContentMap,
    )
}

/**
 * Status defaults to NONE, so callers that omit it get no badge; backgroundColor is only drawn in
 * the thumbnail variant.
 */
@Composable
public fun AbcStateBadge(
        modifier: Modifier = Modifier,
        status: LiveStatus = LiveStatus.NONE,
        textColor: Color,
        backgroundColor: Color = Color.Transparent,
        textStyle: CuentoTextStyle,
) {
    when (status) {
        // Over a thumbnail, the first padding acts as an 8 dp outer margin, the small-shape
        // background is drawn inside it, and the second padding insets the label 8 dp horizontally
        // and 4 dp vertically within that shape; reordering would move the background onto the
        // margin.
        LiveStatus.LIVE_ON_THUMBNAIL -> {
            Row(
                    modifier =
                            modifier
                                    .padding(
                                            start = 8.dp,
                                            bottom = 8.dp,
                                    )
                                    .background(
                                            backgroundColor,
                                            ShapeDefaults.smallShape,
                                    )
                                    .padding(
                                            horizontal = 8.dp,
                                            vertical = 4.dp,
                                    ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
            ) {
                // Locale.ROOT keeps the uppercase result free of device-language casing rules such
                // as the Turkish dotted i.
                AbcLiveStateBadge(
                        stringResource(id = StringResources.liveLabel)
                                .uppercase(Locale.ROOT),
                        textColor,
                        textStyle,
                )
            }
        }
        // Plain live state gets only outer spacing and no background, so backgroundColor is
        // ignored here.
        LiveStatus.LIVE -> {
            Row(
                    modifier =
                            modifier.padding(
                                    top = 4.dp,
                                    end = 12.dp,
                                    bottom = 8.dp,
                            ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
            ) {
                AbcLiveStateBadge(
                        stringResource(id = StringResources.liveLabel)
                                .uppercase(Locale.ROOT),
                        textColor,
                        textStyle,
                )
            }
        }
        else -> {}
    }
}
