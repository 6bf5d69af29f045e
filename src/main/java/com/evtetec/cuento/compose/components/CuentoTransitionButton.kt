/*
 * Draws a Material 3 button whose colors, enabled flag and content follow a TransitionState that
 * is unselected, in progress or selected. cuentoTransitionButton turns the state into a
 * ProgressState, picks colors, and hands the state's ButtonContent to a layout helper.
 * Icon-and-text content is routed by its iconAlign edge to a start, end, top or bottom
 * arrangement. While in progress, the button is disabled and a circular indicator takes the icon's
 * place. The state is also written to a custom semantics property on the button.
 */
package com.evtetec.cuento.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.ButtonContent.IconContent
import com.evtetec.cuento.compose.components.ButtonContent.IconTextContent
import com.evtetec.cuento.compose.components.ButtonContent.TextContent
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeAccessor
import com.evtetec.cuento.compose.theme.components.CuentoButtonStyle
import com.evtetec.cuento.compose.theme.components.TransitionButtonColors
import com.evtetec.cuento.compose.theme.components.TransitionState
import com.evtetec.cuento.compose.theme.components.TransitionState.InProgressState
import com.evtetec.cuento.compose.theme.components.TransitionState.SelectedState
import com.evtetec.cuento.compose.theme.components.TransitionState.UnSelectedState

/**
 * Each state has its own container and content colors, but the disabled pair is always the
 * in-progress pair. The button is disabled only while in progress, so that state looks the same in
 * either slot.
 */
@Composable
private fun buttonColors(
    buttonState: TransitionState<ButtonContent>,
    transitionColors: TransitionButtonColors
): ButtonColors {
    // The when is used as an expression with no else, so a new TransitionState subtype will not
    // compile until it gets a branch here.
    return when (buttonState) {
        is UnSelectedState -> ButtonDefaults.buttonColors(
            containerColor = transitionColors.unSelectedState.data.background,
            contentColor = transitionColors.unSelectedState.data.foreground,
            disabledContainerColor = transitionColors.inProgressState.data.background,
            disabledContentColor = transitionColors.inProgressState.data.foreground,
        )
        is InProgressState -> ButtonDefaults.buttonColors(
            containerColor = transitionColors.inProgressState.data.background,
            contentColor = transitionColors.inProgressState.data.foreground,
            disabledContainerColor = transitionColors.inProgressState.data.background,
            disabledContentColor = transitionColors.inProgressState.data.foreground,
        )
        is SelectedState -> ButtonDefaults.buttonColors(
            containerColor = transitionColors.selectedState.data.background,
            contentColor = transitionColors.selectedState.data.foreground,
            disabledContainerColor = transitionColors.inProgressState.data.background,
            disabledContentColor = transitionColors.inProgressState.data.foreground,
        )
    }

}

/**
 * Draws the progress indicator that replaces the icon, sized by style.iconSize, then a spacer when
 * there is text next to it.
 */
@Composable
private fun renderProgressBar(
    style: CuentoButtonStyle,
    buttonType: ButtonContent,
    progress: Float
) {
    when {
        // NaN means unknown progress. For example, Float.NaN gives the indeterminate spinner,
        // while 0.4f gives a determinate one showing 0.4.
        progress.isNaN() -> indeterminateCuentoCircularProgressIndicator(style.iconSize, 2.dp)
        else -> cuentoCircularProgressIndicator(style.iconSize, 2.dp, progress = progress)
    }

    // Icon-only content has no text to separate, so no spacer is added. The spacer always follows
    // the indicator, whatever iconAlign is.
    when (buttonType) {
        is IconContent -> {

        }
        else -> {
            IconSpace(style.iconSpacing)
        }
    }
}

@Composable
private fun renderButtonIcon(
    style: CuentoButtonStyle,
    buttonType: ButtonContent,
    iconName: String = "cuentoButtonIcon"
) {
    // Returns null for text-only content, so nothing is drawn.
    val icon = buttonTypeIcon(buttonType)
    // This is null for any type other than IconTextContent, so neither spacer call below runs for
    // those types.
    val align = (buttonType as? IconTextContent)?.iconAlign
    if (icon != null) {
        // The spacer goes on the side facing the text: before the icon when the text comes first
        // (END, BOTTOM) and after it when the icon comes first (START, TOP).
        if (align == Edge.END || align == Edge.BOTTOM) iconSpace(buttonType, style)
        ButtonIcon(icon, testTag = iconName)
        if (align == Edge.START || align == Edge.TOP) iconSpace(buttonType, style)
    }

}

/**
 * Adds the icon spacing only for IconTextContent. Other content has at most one of icon or text,
 * so nothing needs separating.
 */
@Composable
fun iconSpace(buttonType: ButtonContent, style: CuentoButtonStyle) {
    when (buttonType) {
        is IconTextContent -> {
            IconSpace(style.iconSpacing)
        }
        else -> {
            // No operation
        }
    }
}

/**
 * Draws nothing for icon-only content. Line limits and alignment always come from the theme style,
 * but a style carried by the content overrides the theme's text style.
 */
@Composable
private fun renderButtonText(
    style: CuentoButtonStyle,
    buttonType: ButtonContent
) {
    val text = buttonTypeText(buttonType)
    val textStyle = buttonTypeTextStyle(buttonType)
    if (text != null) {
        Text(
            modifier = Modifier
                .testTag("cuentoTransitionButtonText"),
            maxLines = style.textStyle.maxLines,
            minLines = style.textStyle.minimumLines,
            text = text,
            style = textStyle ?: style.textStyle.textStyle,
            textAlign = style.textStyle.textAlign,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Puts the icon or indicator first, then the text. It emits into the caller's layout, which inside
 * Button is a Row, so the pieces line up horizontally. Icon-only and text-only content also use
 * this path.
 */
@Composable
private fun startButtonContent(
    style: CuentoButtonStyle,
    buttonType: ButtonContent,
    progressState: ProgressState,
) {
    // Only InProgress shows the indicator; it replaces the icon rather than appearing beside it.
    when (progressState) {
        is ProgressState.InProgress -> {
            renderProgressBar(style, buttonType, progressState.progress)
        }
        else -> {
            renderButtonIcon(style, buttonType, "cuentoTransitionButtonIconStart")
        }
    }

    renderButtonText(style, buttonType)
}

/**
 * The Column stacks the icon or indicator above the text instead of using the Button's horizontal
 * row.
 */
@Composable
private fun topButtonContent(
    style: CuentoButtonStyle,
    buttonType: IconTextContent,
    progressState: ProgressState
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (progressState) {
            is ProgressState.InProgress -> {
                renderProgressBar(style, buttonType, progressState.progress)
            }
            else -> {
                renderButtonIcon(style, buttonType, "cuentoTransitionButtonIconTop")
            }
        }
        renderButtonText(style, buttonType)
    }
}

/**
 * Mirrors the start layout: text first, then the icon or indicator.
 */
@Composable
private fun endButtonContent(
    style: CuentoButtonStyle,
    buttonType: ButtonContent,
    progressState: ProgressState,
) {
    renderButtonText(style, buttonType)

    when (progressState) {
        is ProgressState.InProgress -> {
            renderProgressBar(style, buttonType, progressState.progress)
        }
        else -> {
            renderButtonIcon(style, buttonType, "cuentoTransitionButtonIconEnd")
        }
    }
}

/**
 * Stacks the text above the icon or indicator.
 */
@Composable
private fun bottomButtonContent(
    style: CuentoButtonStyle,
    buttonType: IconTextContent,
    progressState: ProgressState
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        renderButtonText(style, buttonType)
        when (progressState) {
            is ProgressState.InProgress -> {
                renderProgressBar(style, buttonType, progressState.progress)
            }
            else -> {
                renderButtonIcon(style, buttonType, "cuentoTransitionButtonIconBottom")
            }
        }
    }
}

/**
 * Chooses the arrangement from where the icon should sit relative to the text.
 */
@Composable
private fun iconTextButtonContent(
    style: CuentoButtonStyle,
    buttonType: IconTextContent,
    progressState: ProgressState,
) {

    when (buttonType.iconAlign) {
        Edge.START -> {
            startButtonContent(style, buttonType, progressState)
        }
        Edge.END -> {
            endButtonContent(style, buttonType, progressState)
        }
        Edge.TOP -> {
            topButtonContent(style, buttonType, progressState)
        }
        Edge.BOTTOM -> {
            bottomButtonContent(style, buttonType, progressState)
        }
    }
}

/**
 * Null means the content has no text, and renderButtonText then skips drawing.
 */
private fun buttonTypeText(buttonType: ButtonContent): String? {
    return when (buttonType) {
        is TextContent -> buttonType.text.text
        is IconContent -> null
        is IconTextContent -> buttonType.text.text
    }
}

/**
 * A null result makes renderButtonText fall back to the theme text style.
 */
private fun buttonTypeTextStyle(buttonType: ButtonContent): TextStyle? {
    return when (buttonType) {
        is TextContent -> buttonType.text.style
        is IconContent -> null
        is IconTextContent -> buttonType.text.style
    }
}

/**
 * Null means there is no icon, so renderButtonIcon draws nothing.
 */
private fun buttonTypeIcon(buttonType: ButtonContent): ImageVector? {
    return when (buttonType) {
        is TextContent -> null
        is IconContent -> buttonType.icon
        is IconTextContent -> buttonType.icon
    }
}

/**
 * Sets a semantic property for storing the TransitionState
 */
private val transitionStateKey = SemanticsPropertyKey<TransitionState<ButtonContent>>("TransitionState")
/**
 * Reads or writes the button's TransitionState in the semantics tree. It is set in the Button's
 * modifier.
 */
var SemanticsPropertyReceiver.transitionState by transitionStateKey

/**
 * Public entry point. The style and colors default to the current theme, and the shape defaults to
 * the style's shape.
 */
@Composable
fun cuentoTransitionButton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    buttonState: TransitionState<ButtonContent>,
    style: CuentoButtonStyle = CuentoApplicationThemeAccessor.style.button,
    transitionColors: TransitionButtonColors = CuentoApplicationThemeAccessor.colorScheme.transitionButton,
    shape: Shape = style.shape,
    onClick: () -> Unit,
) {
    // For example, InProgressState with progress 0.5 gives InProgress(0.5). Any state that is not
    // InProgressState gives NotInProgress.
    val progressState = (buttonState as? InProgressState)?.progress
        ?.let { ProgressState.InProgress(progress = it) } ?: ProgressState.NotInProgress

    val colors = buttonColors(buttonState, transitionColors)
    val borderStroke = buttonBorder(style.borderWidth, transitionColors.borderColor)

    Button(
        modifier = modifier.semantics { transitionState = buttonState },
        enabled = progressState == ProgressState.NotInProgress,
        onClick = onClick,
        shape = shape,
        colors = colors,
        border = borderStroke,
        contentPadding = contentPadding
    ) {
        // Icon-only and text-only content hold just one piece, so both take the start layout. In
        // progress, the indicator comes first, followed by the text if there is any.
        when (val buttonType = buttonState.data) {
            is IconContent, is TextContent -> {
                startButtonContent(style, buttonType, progressState)
            }
            is IconTextContent -> {
                iconTextButtonContent(style, buttonType, progressState)
            }
        }
    }
}
