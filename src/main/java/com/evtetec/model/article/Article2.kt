/*
 * Article model made of a title, subtitle, metadata, optional thumbnail and ordered content
 * blocks, exposed through Identifiable and Shareable.
 */
package com.evtetec.model.article

import com.evtetec.model.Shareable
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Image2
import com.evtetec.model.core.Metadata2
import com.evtetec.share.ShareData

data class Article2(
    override val id: String,
    val title: String,
    val subtitle: String,
    val metadata: Metadata2,
    val thumbnail: Image2?,
    val sections: List<ContentBlock>
) : Identifiable, Shareable {

    /**
     * Builds a new ShareData on each read; with no canonical URL in the metadata, linkUrl falls
     * back to an empty string.
     */
    override val share: ShareData
        get() = ShareData(title, subtitle, linkUrl = metadata.canonicalUrl ?: "")
}

/** The name some callers use for [Article2]. */
typealias Article = Article2
