/*
 * Factory helpers for common image options and for drawable-resource placeholders.
 */
package com.evtetec.ui.image.compose

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

/**
 * These defaults show the retry icon when a load fails.
 */
fun defaultImageOptions() = ImageOptions(
    errorPlaceholder = ImageSource.FromResourceId(resourceId = R.drawable.ic_retry_white_24dp)
)

/**
 * Builds a drawable-resource placeholder that, by default, is drawn unscaled with no tint and no
 * background.
 */
fun resourcePlaceholder(
    @DrawableRes resourceId: Int,
    tintColor: Color? = null,
    backgroundColor: Color? = null,
    scale: ContentScale = ContentScale.None
): ImageSource = ImageSource.FromResourceId(resourceId = resourceId, scale = scale, tintColor = tintColor, backgroundColor = backgroundColor)
