/*
 * Holds a blog's id, title and metadata, and derives share data from them.
 */
package com.evtetec.model.entity.blog

import com.evtetec.model.Shareable
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Metadata2
import com.evtetec.share.ShareData

data class Blog(
        override val id: String,
        val title: String,
        val metadata: Metadata2
) : Identifiable, Shareable {
    /**
     * Rebuilt on each read and never null; a null canonical URL gives an empty link.
     */
    override val share: ShareData?
        get() = ShareData(
                text = title,
                linkUrl = metadata.canonicalUrl ?: ""
        )
}

/** The name some callers use for [Blog]. */
typealias Blog2 = Blog
