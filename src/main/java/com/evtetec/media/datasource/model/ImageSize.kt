/*
 * Width and height for a Crop; any omitted dimension defaults to 1.
 */
package com.evtetec.media.datasource.model

data class ImageSize(
    val width: Int = 1,
    val height: Int = 1
)
