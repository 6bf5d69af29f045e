package com.evtetec.model.media

import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Image2

/** Prefers the crop matching the image's own ratio, then the crop for [aspectRatio], then the plain url. */
fun Image2?.imageUrl(aspectRatio: AspectRatio = AspectRatio.Ratio.DEFAULT): String {
    // A null image, or one where no crop or url applies, yields an empty string rather than null.
    return this?.crops?.firstOrNull { it.ratio == this?.ratio }?.url
            ?: this?.mapAspectRatio(aspectRatio)?.url ?: this?.url ?: ""
}
