package com.evtetec.cuento.entity.layout.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.InputFieldColor

/**
 * Color scheme for a search bar.
 *
 * @property borderColor Border color for the search bar, if applicable.
 * @property text Color scheme for the text.
 */
@Immutable
data class SearchBarColorScheme(
    val borderColor: Color = Color.Unspecified,
    val text: InputFieldColor = InputFieldColor(
        Color.Transparent,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified
    )
)
