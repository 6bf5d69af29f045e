package com.evtetec.prism.cards.compose.ui.components.practical

import androidx.compose.foundation.background
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import com.evtetec.practical.ColorSource
import com.evtetec.practical.ContentSize
import com.evtetec.practical.colorOrUnspecified
import com.evtetec.practical.label.TextTruncation
import com.evtetec.practical.label.LabelConfiguration
import com.evtetec.practical.label.LabelStyleConfiguration
import com.evtetec.practical.label.LabelStyleVariant
import com.evtetec.prism.cards.compose.helper.applyLayoutConfiguration

/**
 * Renders a label based on the provided LabelConfiguration.
 *
 * @param modifier The modifier to be applied to the label view
 * @param labelConfiguration The LabelConfiguration containing the necessary information to render the label.
 */
@Composable
public fun RenderText(
    modifier: Modifier = Modifier,
    labelConfiguration: LabelConfiguration,
) {
    // Blank plain text, whether empty or whitespace only, skips rendering entirely, so no
    // background or test tag is emitted.
    if (labelConfiguration.content.plainText.isBlank()) return

    // ContentSize.Hide removes the label from composition instead of laying it out at zero size.
    if (labelConfiguration.layout.contentSize is ContentSize.Hide) return

    // The background comes after the layout modifiers in the chain, so moving it earlier changes
    // the area it fills.
    val updatedModifier = modifier.applyLayoutConfiguration(labelConfiguration.layout)
        .background(labelBackgroundColor(labelConfiguration.style))
        .testTag(labelConfiguration.accessibility.testTag)

    // Only the first Truncate behavior counts; when none is set, a default Truncate() supplies the
    // line limits.
    val truncationModifier = findIconElement(labelConfiguration.style)
    // The text color comes from a ColorProducer remembered per labelConfiguration, so a new
    // configuration yields a new producer.
    BasicText(
        text = labelConfiguration.content.annotatedText,
        style = labelTextStyle(labelConfiguration.style),
        modifier = updatedModifier,
        maxLines = truncationModifier.maximumLines,
        minLines = truncationModifier.minimumLines,
        color = remember(labelConfiguration) { ColorProducer { colorOrUnspecified(labelConfiguration.style.textColor) } },
    )
}

/**
 * Extracts the background color from the label style configuration.
 *
 * Returns the color of a ColorSource.ColorValue, otherwise Color.Unspecified.
 */
private fun labelBackgroundColor(styleVariant: LabelStyleConfiguration): Color =
    when (val color = styleVariant.backgroundColor) {
        is ColorSource.ColorValue -> color.color
        else -> Color.Unspecified
    }

/**
 * Extracts the text style from the label style configuration.
 *
 * Returns the style of a LabelStyleVariant.LabelStyle, otherwise TextStyle.Default.
 */
private fun labelTextStyle(styleVariant: LabelStyleConfiguration): TextStyle =
    when (val style = styleVariant.textStyle) {
        is LabelStyleVariant.LabelStyle -> style.style
        else -> TextStyle.Default
    }

/**
 * Extracts the first truncation behavior from the label style configuration,
 * or a default one when none is set.
 */
private fun findIconElement(
    styleVariant: LabelStyleConfiguration,
): TextTruncation.Truncate =
    styleVariant.behaviors.filterIsInstance<TextTruncation.Truncate>().firstOrNull()
        ?: TextTruncation.Truncate()
