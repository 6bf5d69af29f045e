/*
 * Renders a single-line outlined search field that keeps its text in local remembered state and
 * reports each edit to the caller. The field's text style and shape, the icon tint and all colors
 * come from the theme accessor. A leading search icon and a placeholder string are shown, and each
 * part carries a test tag for UI tests. The caller only receives changes; it cannot set or clear
 * the text.
 */
package com.evtetec.weather.location.view.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.weather.ContentIds
import com.evtetec.weather.WeatherStrings

@Composable
fun WeatherSearchText(modifier: Modifier = Modifier, onTextChanged: (String) -> Unit) {
    // Starts empty; remember keeps the value across recompositions but not across configuration
    // changes, as rememberSaveable would.
    var text by remember { mutableStateOf("") }
    val styles = AbcNewsThemeAccessor.style.searchLocationComponentStyle

    // Local state is updated first, then onTextChanged receives that same new string, so the
    // caller sees every keystroke.
    OutlinedTextField(
        value = text,
        onValueChange = { newText ->
            text = newText
            onTextChanged(text)
        },
        modifier = modifier.fillMaxWidth().wrapContentHeight().testTag("weatherSearchText"),
        textStyle = styles.searchTextStyle.textStyle,
        placeholder = { WeatherSearchTextPlaceHolder() },
        leadingIcon = { WeatherSearchTextLeadingIcon() },
        singleLine = true,
        shape = styles.cuentoInputFieldStyle.shape,
        colors = weatherSearchTextColors(),
    )
}

/**
 * Focused and unfocused states share one text color and one border color, so focusing changes
 * neither; every other color keeps the Material default.
 */
@Composable
private fun weatherSearchTextColors(): TextFieldColors =
    OutlinedTextFieldDefaults.colors(
        focusedTextColor = AbcNewsThemeAccessor.colorScheme.searchLocation.cuentoInputFieldColor.inputFieldText,
        unfocusedTextColor = AbcNewsThemeAccessor.colorScheme.searchLocation.cuentoInputFieldColor.inputFieldText,
        cursorColor = AbcNewsThemeAccessor.colorScheme.searchLocation.cuentoInputFieldColor.inputFieldCursor,
        focusedBorderColor = AbcNewsThemeAccessor.colorScheme.searchLocation.cuentoInputFieldColor.inputFieldBorder,
        unfocusedBorderColor = AbcNewsThemeAccessor.colorScheme.searchLocation.cuentoInputFieldColor.inputFieldBorder,
    )

@Composable
private fun WeatherSearchTextLeadingIcon() {
    // A null contentDescription marks the icon as decorative, so accessibility services skip it.
    Icon(
        painter = painterResource(ContentIds.searchIconId),
        contentDescription = null,
        modifier = Modifier.testTag("weatherSearchLeadingIcon"),
        tint = AbcNewsThemeAccessor.colorScheme.searchLocation.cuentoInputFieldColor.inputFieldIcon,
    )
}

@Composable
private fun WeatherSearchTextPlaceHolder() {
    // Uses the same text style as the typed input, changing only the color to the hint color.
    Text(
        text = stringResource(WeatherStrings.searchPlaceholder),
        modifier = Modifier.testTag("weatherSearchPlaceholder"),
        color = AbcNewsThemeAccessor.colorScheme.searchLocation.cuentoInputFieldColor.inputFieldHint,
        style = AbcNewsThemeAccessor.style.searchLocationComponentStyle.searchTextStyle.textStyle,
    )
}
