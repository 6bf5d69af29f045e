/*
 * Composable entry point that draws an image URL through whichever renderer ImageLoaderProvider
 * currently holds, cropping by default.
 */
package com.evtetec.ui.image.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

private val defaultOptions = ImageOptions(contentScale = ContentScale.Crop)

@Composable
fun CuentoImage(url: String?, modifier: Modifier, options: ImageOptions = defaultOptions) {
    ImageLoaderProvider.imageLoader.render(url, modifier, options)
}
