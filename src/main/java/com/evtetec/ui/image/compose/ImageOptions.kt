/*
 * Immutable settings an image renderer reads when drawing one image. Every field has a default, so
 * callers name only what they change.
 */
package com.evtetec.ui.image.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

/**
 * Equal instances let Compose skip work, but the onSuccess lambda compares by reference.
 */
@Immutable
data class ImageOptions(
    val alignment: Alignment = Alignment.Center,
    val contentScale: ContentScale = ContentScale.Crop,
    val contentDescription: String? = null,
    val placeholder: ImageSource? = null,
    val centerCrop: Boolean = false,
    val onSuccess: (() -> Unit)? = null,
    val errorPlaceholder: ImageSource? = null,
    val tintColor: Color = Color.Unspecified
)
