package com.evtetec.practical

import androidx.compose.runtime.Immutable

/**
 * Use this model to add padding to layout containers or items.
 *
 * @param[leading] Leading space (left in left-to-right presentations) in Dp
 * @param[trailing] Trailing space (right in left-to-right presentations) in Dp
 * @param[top] Top space in Dp
 * @param[bottom] Bottom space in Dp
 */
@Immutable
data class Padding(
    val leading: Float = 0f,
    val trailing: Float = 0f,
    val top: Float = 0f,
    val bottom: Float = 0f,
)
