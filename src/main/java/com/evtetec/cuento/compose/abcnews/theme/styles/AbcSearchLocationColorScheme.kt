/*
 * Collects the colours of a location-search screen: the app bar's background, title and navigation
 * icon, the content background, the input field, and the search view's location, enable-location,
 * current-location and no-result texts and icons.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.InputFieldColor

@Immutable
data class AbcSearchLocationColorScheme(
    val appbarBackground: Color,
    val appbarTitle: Color,
    val appbarNavigationIcon: Color,
    val contentBackground: Color,
    val cuentoInputFieldColor: InputFieldColor,
    val searchViewLocationIcon: Color,
    val searchViewLocationText: Color,
    val searchViewEnableLocationIcon: Color,
    val searchViewEnableLocationText: Color,
    val searchViewCurrentLocationText: Color,
    val searchViewNoLocationFoundTextColor: Color,
)
