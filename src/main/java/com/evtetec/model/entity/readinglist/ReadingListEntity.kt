/*
 * Holds a reading list's id, title, metadata, contents and thumbnail, and exposes only the id and
 * derived share data.
 */
package com.evtetec.model.entity.readinglist

import com.evtetec.model.Shareable
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Image2
import com.evtetec.model.core.Metadata2
import com.evtetec.share.ShareData

data class ReadingListEntity(
    override val id: String,
    private val title: String,
    private val metadata: Metadata2,
    private val contents: List<Any>,
    private val thumbnail: Image2
) : Identifiable, Shareable {

    /**
     * The share data is rebuilt on each read, and a null canonical URL becomes an empty link
     * through orEmpty.
     */
    override val share: ShareData
        get() = ShareData(
            text = title,
            linkUrl = metadata.canonicalUrl.orEmpty()
        )
}
