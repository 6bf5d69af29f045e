/*
 * Shows a list of paragraphs in a popup, drawn as a caret icon stacked above a themed rounded box
 * that holds the paragraphs beside a close icon. Tooltip shows nothing when the content is null;
 * otherwise it opens a Popup placed by TooltipAppearance. The one onClose callback is wired both
 * to the popup's dismiss request and to the close icon's click, so the caller must stop showing
 * the tooltip when it fires. The caret is tinted with the box's background colour, so the two read
 * as a single speech-bubble shape.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.window.Popup

import com.evtetec.cuento.compose.abc.AbcResources
import com.evtetec.cuento.compose.abc.StringResources
import com.evtetec.cuento.compose.abcnews.components.paragraph.CuentoParagraph
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.helper.thenIfNotNull
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults
import com.evtetec.model.core.Paragraph
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.practical.provider.TextStyleProvider
import com.evtetec.prism.cards.ui.helper.ImageNameMapper

@Composable
fun Tooltip(
    tooltipContent: List<Paragraph>?,
    textStyleProvider: TextStyleProvider,
    imageResourceIdProvider: ImageProvider,
    imageContentDescriptionProvider: ImageNameMapper,
    tooltipAppearance: TooltipAppearance = TooltipAppearance(),
    onClose: () -> Unit,
) {
    // Null content skips the popup entirely, while an empty list still opens it, showing only the
    // close icon.
    if (tooltipContent == null) return
    Popup(alignment = tooltipAppearance.alignment, onDismissRequest = onClose) {
        Column(Modifier.testTag("tooltip")) {
            // The caret comes first in the Column, so it sits above the box, and its padding is
            // applied only when caretIconPadding is non-null.
            CaretIcon(
                Modifier
                    .align(tooltipAppearance.caretIconAlignment)
                    .thenIfNotNull(tooltipAppearance.caretIconPadding) {
                        padding(it)
                    },
            )

            Row(
                modifier = Modifier
                    .background(
                        color = AbcNewsThemeAccessor.colorScheme.electionTooltip.background,
                        shape = ShapeDefaults.smallShape,
                    )
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(AbcNewsThemeAccessor.style.tooltip.internalPadding),
            ) {
                // Runs in this Row's RowScope, which TooltipContent needs so it can centre the
                // close icon vertically.
                TooltipContent(tooltipContent, textStyleProvider, imageResourceIdProvider, imageContentDescriptionProvider, onClose)
            }
        }
    }
}

@Composable
private fun RowScope.TooltipContent(
    tooltipContent: List<Paragraph>?,
    styleProvider: TextStyleProvider,
    imageResourceIdProvider: ImageProvider,
    imageContentDescriptionProvider: ImageNameMapper,
    onClose: () -> Unit,
) {
    Column {
        // Each paragraph is drawn in list order from top to bottom in its own inner Column.
        tooltipContent?.forEach {
            CuentoParagraph(
                it,
                textStyleProvider = styleProvider,
                imageResourceIdProvider = imageResourceIdProvider,
                imageContentDescriptionProvider = imageContentDescriptionProvider,
            )
        }
    }
    // Placed after the paragraph Column, so the close icon sits to the right of the text.
    CloseIcon(
        Modifier
            .padding(AbcNewsThemeAccessor.style.tooltip.closeIconPadding)
            .align(Alignment.CenterVertically)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClose,
            )
            .testTag("tooltipClose"),
    )
}

@Composable
private fun CaretIcon(modifier: Modifier) {
    Icon(
        imageVector = ImageVector.vectorResource(AbcResources.caret),
        contentDescription = stringResource(StringResources.caretDescription),
        modifier = modifier,
        tint = AbcNewsThemeAccessor.colorScheme.electionTooltip.background,
    )
}

@Composable
private fun CloseIcon(modifier: Modifier) {
    // The close icon uses its own tint from the theme rather than the box background colour.
    Icon(
        imageVector = ImageVector.vectorResource(AbcResources.close),
        contentDescription = stringResource(StringResources.closeDescription),
        modifier = modifier,
        tint = AbcNewsThemeAccessor.colorScheme.electionTooltip.closeIconTint,
    )
}
