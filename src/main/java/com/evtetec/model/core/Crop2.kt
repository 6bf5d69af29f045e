package com.evtetec.model.core

/**
 * One crop of an image, at an aspect ratio.
 */
data class Crop2(val aspectRatio: AspectRatio, val url: String, val dimensions: Dimensions) {
    val ratio: AspectRatio
        get() = aspectRatio
}
