/*
 * Image model holding a base url plus optional crops. Crop lookups go through a CropMap built from
 * the crops, and the url getters prefer a crop's url for an aspect ratio, falling back to the base
 * url.
 */
package com.evtetec.model.core

import androidx.compose.runtime.Immutable
import androidx.room.Ignore

@Immutable
data class Image2(
    val url: String?,
    val placeholder: String? = null,
    val imageTokenRequired: Boolean = true,

    @Ignore
    val crops: Set<Crop2> = emptySet(),
    val credit: String? = null,
    val ratio: AspectRatio? = null,
) : AspectRatioMapper {

    /**
     * Secondary constructor without the crops, which are not stored.
     */
    @Suppress("Unused")
    constructor(
        url: String?,
        placeholder: String?,
        imageTokenRequired: Boolean,
        credit: String?,
        ratio: AspectRatio?
    ) : this(url, placeholder, imageTokenRequired, emptySet(), credit, ratio)

    /**
     * Declared in the class body, so it is left out of equals, hashCode and copy.
     */
    private val cropSelector = CropMap(crops)

    override fun mapAspectRatio(aspectRatio: AspectRatio): Crop2? =
        cropSelector.mapAspectRatio(aspectRatio)

    val ratioUrl: String?
        get() = ratio?.let(::findCrop)?.url ?: url

    fun getUrlFor(ratio: AspectRatio?): String? = ratio?.let(::findCrop)?.url ?: url

    fun findCrop(aspectRatio: AspectRatio): Crop2? = cropSelector.getCropOrDefault(aspectRatio)

    /**
     * Tries the Fit crop, then the base url, then an empty string, so it never returns null.
     */
    fun getFallbackUrl(): String =
        mapAspectRatio(AspectRatio.Fit)?.url ?: url ?: ""

    override fun toString(): String =
        "Image(url=$url, placeholder=$placeholder, imageTokenRequired=$imageTokenRequired, crops=$crops, credit=$credit, ratio=$ratio)"
}

/** The name some callers use for [Image2]. */
typealias Image = Image2
