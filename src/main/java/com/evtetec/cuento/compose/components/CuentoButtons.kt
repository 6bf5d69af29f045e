/*
 * Draws a themed Material 3 button whose content is a ButtonContent: text alone, an icon alone, or
 * an icon with text. CuentoButton takes shape, padding, border and colours from a
 * CuentoButtonStyle and a ButtonColors2, then passes the content to a renderer chosen by its
 * subtype. Icon-with-text content is routed again by its iconAlign edge to one of four layouts,
 * each placing icon, gap and text in a set order. All text goes through RenderText, which applies
 * the style's text settings, while icon height always comes from the theme's button style rather
 * than the style passed in.
 */
package com.evtetec.cuento.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeAccessor
import com.evtetec.cuento.compose.theme.components.ButtonColors2
import com.evtetec.cuento.compose.theme.components.CuentoButtonStyle

@Composable
fun defaultButtonStyle() = CuentoApplicationThemeAccessor.style.button

@Composable
fun buttonShape() = CuentoApplicationThemeAccessor.style.button.shape

@Composable
fun buttonBorder(borderWidth: Dp, color: Color) = BorderStroke(borderWidth, SolidColor(color))

/**
 * A square spacer, so the same call gives a horizontal gap beside text in the button's row and a
 * vertical gap inside a Column.
 */
@Composable
fun IconSpace(iconSize: Dp) = Spacer(Modifier.size(iconSize))

/**
 * Only the height is fixed from the theme, so the icon's width follows its aspect ratio; the test
 * tag lets UI tests tell icon positions apart.
 */
@Composable
fun ButtonIcon(icon: ImageVector, testTag: String = "cuentoButtonIcon") {
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier
            .height(CuentoApplicationThemeAccessor.style.button.iconSize)
            .testTag(testTag)
    )
}

@Composable
private fun RenderText(text: StyledText, style: CuentoButtonStyle) {
    // A style carried by the StyledText itself overrides the button style's text style, but
    // maxLines, padding and caps still come from the button style.
    val textStyle = text.style ?: style.textStyle.textStyle
    val maxLines = style.textStyle.maxLines
    // With textAllCaps set, a label "continue" is shown as "CONTINUE"; the StyledText keeps its
    // original casing.
    val finalText = if (style.textStyle.textAllCaps) text.text.uppercase() else text.text
    // Text longer than maxLines is cut with an ellipsis, so a one-line label never grows the
    // button's height.
    Text(
        text = finalText,
        modifier = Modifier
            .padding(style.textStyle.padding)
            .testTag("cuentoButtonText"),
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = textStyle
    )
}

@Composable
private fun TextButton(content: ButtonContent.TextContent, style: CuentoButtonStyle) {
    RenderText(text = content.text, style = style)
}

@Composable
private fun IconButton(content: ButtonContent.IconContent) {
    ButtonIcon(icon = content.icon, testTag = "cuentoButtonIcon")
}

@Composable
private fun RenderStartIcon(content: ButtonContent.IconTextContent, style: CuentoButtonStyle, iconSpacing: Dp?) {
    ButtonIcon(
        icon = content.icon,
        testTag = "cuentoButtonIconStart"
    )
    // A null spacing from the content falls back to the style's spacing, so the gap can be tuned
    // per button without a custom style.
    IconSpace(iconSpacing ?: style.iconSpacing)
    RenderText(
        text = content.text,
        style = style
    )
}

@Composable
private fun RenderTopIcon(content: ButtonContent.IconTextContent, style: CuentoButtonStyle, iconSpacing: Dp?) {
    // The Column stacks icon over text and centres both, because the button's own content slot
    // lays children out in a row.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ButtonIcon(
            icon = content.icon,
            testTag = "cuentoButtonIconTop"
        )
        IconSpace(iconSpacing ?: style.iconSpacing)
        RenderText(
            text = content.text,
            style = style
        )
    }
}

@Composable
private fun RenderEndIcon(content: ButtonContent.IconTextContent, style: CuentoButtonStyle, iconSpacing: Dp?) {
    // Text is emitted before the gap and icon, which puts the icon on the trailing side of the
    // row.
    RenderText(
        text = content.text,
        style = style
    )
    IconSpace(iconSpacing ?: style.iconSpacing)
    ButtonIcon(
        icon = content.icon,
        testTag = "cuentoButtonIconEnd"
    )
}

@Composable
private fun RenderBottomIcon(content: ButtonContent.IconTextContent, style: CuentoButtonStyle, iconSpacing: Dp?) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Same vertical stack as the top layout but with text first, placing the icon below the
        // label.
        RenderText(
            text = content.text,
            style = style
        )
        IconSpace(iconSpacing ?: style.iconSpacing)
        ButtonIcon(
            icon = content.icon,
            testTag = "cuentoButtonIconBottom"
        )
    }
}

@Composable
private fun IconTextButton(content: ButtonContent.IconTextContent, style: CuentoButtonStyle, iconSpacing: Dp?) {
    // The iconAlign edge only decides which renderer runs; all four share the same text styling
    // and spacing fallback.
    when (content.iconAlign) {
        Edge.START -> RenderStartIcon(content, style, iconSpacing)
        Edge.TOP -> RenderTopIcon(content, style, iconSpacing)
        Edge.END -> RenderEndIcon(content, style, iconSpacing)
        Edge.BOTTOM -> RenderBottomIcon(content, style, iconSpacing)
    }
}

/**
 * Maps the enabled and disabled container and content colours onto Material's button colours;
 * border colours are handled separately in CuentoButton.
 */
@Composable
private fun buttonDefaultColors(colors: ButtonColors2) = ButtonDefaults.buttonColors(
    containerColor = colors.container.enabled,
    contentColor = colors.content.enabled,
    disabledContainerColor = colors.container.disabled,
    disabledContentColor = colors.content.disabled
)

/**
 * Cuento branded button.
 */
@Composable
fun CuentoButton(
    modifier: Modifier = Modifier,
    buttonType: ButtonContent,
    style: CuentoButtonStyle = defaultButtonStyle(),
    buttonColors: ButtonColors2 = CuentoApplicationThemeAccessor.colorScheme.button,
    border: BorderStroke? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Padding, shape and border width come from the style, so a custom style changes all three
    // together; a border the caller passes replaces the style's.
    val contentPadding = style.contentPadding
    val shape = style.shape
    // The default border picks its colour from the enabled flag, whereas a border passed by the
    // caller is used unchanged in both states.
    val borderStroke = border ?: BorderStroke(
        width = style.borderWidth,
        color = if (enabled) buttonColors.border.enabled else buttonColors.border.disabled
    )
    val colors = buttonDefaultColors(buttonColors)

    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = borderStroke,
        contentPadding = contentPadding,
        content = {
            when (buttonType) {
                is ButtonContent.IconContent -> IconButton(buttonType)
                is ButtonContent.IconTextContent -> IconTextButton(buttonType, style, buttonType.iconSpacing)
                is ButtonContent.TextContent -> TextButton(buttonType, style)
            }
        }
    )
}
