/*
 * Converts raw crops, images and photos into core model types. Missing urls are filled with empty
 * strings, and a missing photo image is replaced with a bare Image2.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.Crop
import com.evtetec.api.unison.raw.Image
import com.evtetec.api.unison.raw.Photo
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Crop2
import com.evtetec.model.core.Dimensions
import com.evtetec.model.core.Image2
import com.evtetec.model.core.Photo2

/**
 * The aspect ratio falls back to Fit when the name is absent or does not convert. Width and height
 * stay null when size is missing.
 */
fun Crop.toCrop(): Crop2 {
    return Crop2(
        aspectRatio = (this.name ?: "").toImageAspectRatio() ?: AspectRatio.Fit,
        // Defaults to an empty url when missing.
        url = this.url ?: "",
        dimensions =
            Dimensions(
                width = this.size?.width,
                height = this.size?.height,
            ),
    )
}

/**
 * A null imageTokenRequired counts as true. Crops are collected into a set, so equal crops
 * collapse into one.
 */
fun Image.toImage(): Image2 {
    return Image2(
        // Defaults to an empty url when missing.
        url = this.url ?: "",
        placeholder = this.placeholder,
        // Required unless explicitly disabled.
        imageTokenRequired = this.imageTokenRequired != false,
        crops = this.crops.asSequence().map { it.toCrop() }.toSet(),
        credit = credit,
        ratio = ratio?.toImageAspectRatio(),
    )
}

/**
 * The styles list holds text spans first, then link spans. Without an id, the photo uses its own
 * hashCode as a string.
 */
fun Photo.toPhoto(): Photo2 {
    val contentStyles =
        (this.styling.toTextSpans() + this.links.toLinkSpans()).toList()

    val image = this.image?.toImage() ?: Image2(
        url = "",
    )
    return Photo2(
        id = this.id ?: this.hashCode().toString(),
        title = this.title,
        caption = this.caption,
        metadata = this.metadata.mapMetadata(),
        image = image,
        styles = contentStyles,
    )
}
