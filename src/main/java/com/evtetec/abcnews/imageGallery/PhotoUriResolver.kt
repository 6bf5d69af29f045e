/*
 * Turns a Photo2 into a deep-link Uri by appending its id to a fixed photo path.
 */
package com.evtetec.abcnews.imageGallery

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.model.core.Photo2
import com.evtetec.prism.cards.ui.DeepLinkFactory

@StabilityInferred(parameters = 1)
class PhotoUriResolver : DeepLinkFactory {
    /**
     * The id is appended as-is and becomes the last path segment.
     */
    override fun getDeepLink(photo: Photo2): Uri = Uri.parse("exampleapp://photo/" + photo.id)
}
