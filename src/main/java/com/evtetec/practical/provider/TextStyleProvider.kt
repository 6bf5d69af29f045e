/*
 * Single-method callback that maps a style id string to a Compose TextStyle.
 */
package com.evtetec.practical.provider

import androidx.compose.ui.text.TextStyle

public fun interface TextStyleProvider {

    public fun getTextStyle(styleId: String): TextStyle
}
