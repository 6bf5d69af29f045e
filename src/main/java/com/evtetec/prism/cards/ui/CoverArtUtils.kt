package com.evtetec.prism.cards.ui

import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.ModelTarget
import com.evtetec.model.core.Photo2

/**
 * Returns the cover URLs, the total photo count and the aspect ratio unchanged. Any reference that
 * is not an instance yields just the default cover and a count of 0.
 */
fun collectCovers(
    content: ModelReference<ImageGallery>,
    defaultCoverUrl: String,
    aspectRatio: AspectRatio
): Triple<List<String>, Int, AspectRatio> =
    when (content) {
        is ModelReference.InstanceReference -> {
            val gallery = content.value
            // Only the first six entries are examined, and non-instance or non-Photo2 entries are
            // then dropped, as are photos without an image URL. Ten photos give at most six URLs
            // with a count of 10.
            val urls = gallery.photos.asSequence()
                .take(6)
                .filterIsInstance<ModelTarget.Instance<*>>()
                .map { it.value }
                .filterIsInstance<Photo2>()
                .mapNotNull { it.image.url }
                .toList()
            Triple(urls, gallery.photos.size, aspectRatio)
        }
        else -> Triple(listOf(defaultCoverUrl), 0, aspectRatio)
    }
