/*
 * Sealed choice of label text style; its single variant wraps a TextStyle.
 */
package com.evtetec.practical.label

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
sealed class LabelStyleVariant {

    data class LabelStyle(val style: TextStyle) : LabelStyleVariant()
}
