/*
 * Looks up crops by aspect ratio and can fall back to the Fit crop.
 */
package com.evtetec.model.core

class CropMap(crops: Set<Crop2>): AspectRatioMapper {
    /**
     * associateBy keeps the last crop when two share an aspect ratio.
     */
    private val crops = crops.associateBy { it.aspectRatio }

    override fun mapAspectRatio(aspectRatio: AspectRatio): Crop2? = crops[aspectRatio]

    /**
     * Returns null only when neither the asked ratio nor Fit has a crop.
     */
    fun getCropOrDefault(aspectRatio: AspectRatio): Crop2? =
        mapAspectRatio(aspectRatio) ?: mapAspectRatio(AspectRatio.Fit)
}
