/*
 * Maps a raw thumbnail to Image2, defaulting a missing URL to an empty string and missing crops to
 * an empty set. An unreadable ratio becomes Fit, while a missing ratio stays null.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.Thumbnail
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Image2

public fun Thumbnail.mapThumbnail(): Image2 {
    return Image2(
        url = url ?: "",
        placeholder = placeholder,
        crops = crops?.asSequence()?.map { it.toCrop() }?.toSet() ?: emptySet(),
        credit = credit,
        ratio = ratio?.let { it.toImageAspectRatio() ?: AspectRatio.Fit },
    )
}
