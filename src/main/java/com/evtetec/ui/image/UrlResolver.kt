/*
 * Turns a crop request into an image URL and the aspect ratio that URL was cropped at. It then
 * passes the URL through a decorator, which is the identity by default. Each request subclass does
 * its own lookup, and resolve returns null when that lookup finds nothing. The decorator also
 * applies to a default URL.
 */
package com.evtetec.ui.image

import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.AspectRatioMapper

class UrlResolver(private val urlDecorator: (String) -> String = { it }) {
    fun resolve(request: CropRequest): Pair<String, AspectRatio>? =
        request.resolveSource()?.let { urlDecorator(it.first) to it.second }

    sealed class CropRequest {
        abstract val requestedAspectRatio: AspectRatio
        abstract fun resolveSource(): Pair<String, AspectRatio>?

        data class FromCropSet(
            override val requestedAspectRatio: AspectRatio,
            private val cropSet: AspectRatioMapper,
            private val fallbackAspectRatio: AspectRatio? = null,
            private val defaultUrl: String? = null
        ) : CropRequest() {

            // This constructor fixes the fallback at Fit. A crop set with no entry for the
            // requested ratio is then tried at Fit before the default URL is used, and the default
            // URL is always reported as Fit.
            constructor(aspectRatio: AspectRatio, cropSet: AspectRatioMapper, defaultUrl: String) :
                this(aspectRatio, cropSet, AspectRatio.Fit, defaultUrl)

            // Tries the requested ratio, then the fallback ratio, then the default URL.
            override fun resolveSource(): Pair<String, AspectRatio>? =
                (cropSet.mapAspectRatio(requestedAspectRatio) ?: fallbackAspectRatio?.let {cropSet.mapAspectRatio(it)})
                    ?.let { it.url to it.aspectRatio } ?: defaultUrl?.let { it to AspectRatio.Fit }
        }
    }
}
