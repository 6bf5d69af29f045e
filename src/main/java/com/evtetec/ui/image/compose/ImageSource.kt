/*
 * Describes a placeholder or error image in one of two forms. It is either a drawable resource
 * with optional scale, tint and background, or a composable that takes the modifier to draw with.
 */
package com.evtetec.ui.image.compose

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

sealed class ImageSource {
    data class FromResourceId(
        @DrawableRes val resourceId: Int,
        val scale: ContentScale = ContentScale.None,
        val tintColor: Color? = null,
        val backgroundColor: Color? = null
    ) : ImageSource()

    data class FromComposable(
        val composable: @Composable (Modifier) -> Unit
    ) : ImageSource()
}
