/*
 * Holds a view's background and decoration shapes, defaulting to no background and an empty list.
 */
package com.evtetec.practical.view

import androidx.compose.runtime.Immutable
import com.evtetec.practical.Background
import com.evtetec.practical.Shape2

@Immutable
data class ViewStyleConfiguration(
    val background: Background = Background.NoBackground,
    val decorations: List<Shape2> = listOf()
)
