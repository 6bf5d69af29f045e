/*
 * Draws a duration label inside a padded, clipped, filled pill, with an optional leading
 * composable and a spoken description. The order of the modifiers sets the layout: outer padding
 * first, then the shape clip and background, then inner padding around the content.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.evtetec.cuento.compose.abc.StringResources
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcDurationBadgeStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.BadgeColorScheme
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.DurationInfo

@Composable
public fun AbcDurationBadge(
    durationBadge: DurationInfo,
    modifier: Modifier = Modifier,
    style: AbcDurationBadgeStyle,
    colorScheme: BadgeColorScheme,
    stringHelper: StringHelper? = null,
    badgeLambda: @Composable () -> Unit = {},
) {
    Row(
        modifier = modifier
            .padding(style.externalPaddingValues)
            .clip(style.shape)
            .drawBehind {
                // This is drawn after the clip, so the fill takes the style's shape.
                drawRect(colorScheme.badge.background)
            }
            .padding(style.internalPadding)
            .semantics {
                // With a string helper, the description is the localized prefix, a space and the
                // duration text; without one, it is the text alone.
                contentDescription = listOfNotNull(
                    stringHelper?.getString(StringResources.durationContentDescription),
                    durationBadge.text
                ).joinToString(" ")
            },
        horizontalArrangement = Arrangement.spacedBy(style.internalSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This runs before the text, so whatever it emits, such as an icon, comes first in the
        // row, with internalSpacing between it and the text.
        badgeLambda()
        // The test tag lets UI tests find the duration text.
        cuentoStringText(
            modifier = Modifier.testTag("ABC_DURATION_CONTENT"),
            text = durationBadge.text,
            style = style.text,
            color = colorScheme.badge.foreground
        )
    }
}
