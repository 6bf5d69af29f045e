/*
 * Builds a full-screen error view that centres a title, a body text and a retry button in a
 * column. The public entry point reads the error-view style and colour scheme from the theme
 * accessor once and passes them to each private helper, so all three children share the same
 * values. All text comes from string resources, and a retry click is passed straight to the
 * caller's callback.
 */
package com.evtetec.cuento.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.CuentoStrings
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeAccessor
import com.evtetec.cuento.compose.theme.view.CuentoErrorViewColor
import com.evtetec.cuento.compose.theme.view.CuentoErrorViewStyle

@Composable
internal fun RetryButton(
    style: CuentoErrorViewStyle,
    onRetryClick: () -> Unit,
) {
    // The label is resolved from a string resource and wrapped as text content for CuentoButton.
    val retryButtonContent = ButtonContent.TextContent(stringResource(id = CuentoStrings.errorRetry))

    // Modifier order matters here. The top padding sits outside heightIn, so it adds space above
    // the minimum-height area. Clip comes last, so the rounded corners cover only the button
    // itself, not that padding.
    CuentoButton(
        modifier = Modifier
            .widthIn(min = style.retryButtonMinWidth)
            .testTag("cuento_error_retry_button")
            .padding(top = style.retryButtonPaddingTop)
            .heightIn(min = style.retryButtonMinHeight)
            .clip(shape = style.retryButtonCornerShape),
        buttonType = retryButtonContent,
        onClick = { onRetryClick() }
    )
}

@androidx.compose.runtime.Composable
private fun BodyText(style: CuentoErrorViewStyle, colorScheme: CuentoErrorViewColor) {
    val modifier = Modifier
        .widthIn(max = style.textMaxWidth)
        .testTag("cuento_error_text")

    val text = stringResource(id = CuentoStrings.errorBody)
    Text(
        text = text,
        modifier = modifier,
        color = colorScheme.body,
        textAlign = TextAlign.Center,
        style = style.body
    )
}

@androidx.compose.runtime.Composable
private fun TitleText(style: CuentoErrorViewStyle, colorScheme: CuentoErrorViewColor) {
    val modifier = Modifier
        .widthIn(max = style.textMaxWidth)
        .padding(bottom = 4.dp)
        .testTag("cuento_error_title")

    // This is a var because it is replaced with its uppercase form when the title style asks for
    // all caps. Kotlin's uppercase() ignores the device locale.
    var text = stringResource(id = CuentoStrings.errorTitle)
    // The title style is a wrapper holding both the all-caps flag and the TextStyle handed to
    // Text.
    val textStyle = style.title
    if (textStyle.textAllCaps) {
        text = text.uppercase()
    }
    Text(
        text = text,
        modifier = modifier,
        color = colorScheme.title,
        textAlign = TextAlign.Center,
        style = textStyle.textStyle
    )
}

/**
 * Fills the whole screen, pads both sides and centres its children on both axes.
 */
@androidx.compose.runtime.Composable
fun cuentoErrorView(onRetryClick: () -> Unit) {
    val style = CuentoApplicationThemeAccessor.style.errorView
    val colorScheme = CuentoApplicationThemeAccessor.colorScheme.errorView

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = style.errorViewHorizontalPadding)
            .testTag("cuento_error_view"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The call order sets the vertical order: title, then body, then the retry button.
        TitleText(style, colorScheme)
        BodyText(style, colorScheme)
        RetryButton(style = style, onRetryClick = onRetryClick)
    }
}
