/*
 * Adapts a photo model target to pinwheel's ContentItem. The id is taken from the reference or
 * from the instance, whichever the target holds, and is computed once at construction. That id
 * also serves as the content type, and sameness checks go through isSameContent.
 */
package com.evtetec.gallery.data

import com.evtetec.model.core.ModelTarget
import com.evtetec.model.core.Photo2
import com.evtetec.model.core.withReferenceOrInstance
import com.melrolio.pinwheel.data.ContentItem
import com.melrolio.pinwheel.data.ContentType
import com.melrolio.pinwheel.data.IdContentType
import com.melrolio.pinwheel.data.isSameContent

/**
 * A class which represents a photo card's data for pinwheel.
 */
data class GalleryPhotoCardData(
    val entity: ModelTarget<Photo2>
) : ContentItem {

    override val id: String = entity.withReferenceOrInstance({ id }, { id })
    override val contentType: ContentType = IdContentType(id)
    override fun isSameAs(other: ContentItem) = isSameContent(this, other)
}
