/*
 * Holds a series and derives share data from its title, optional details and canonical URL; only
 * the id and share data are exposed.
 */
package com.evtetec.model.entity.series

import com.evtetec.model.Shareable
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Image2
import com.evtetec.model.core.Metadata2
import com.evtetec.share.ShareData

data class SeriesEntity(
    override val id: String,
    private val title: String,
    private val type: String,
    private val details: String?,
    private val metadata: Metadata2,
    private val contents: List<Any>,
    private val thumbnail: Image2
) : Identifiable, Shareable {

    override val share: ShareData
        get() {
            // Details are appended after a space only when they are non-blank. For example,
            // "Cooking" with "Part 2" gives "Cooking Part 2", while null or blank details give the
            // title alone.
            val shareText = if (details.isNullOrBlank()) title else "$title $details"
            return ShareData(
                subject = title,
                text = shareText,
                linkUrl = metadata.canonicalUrl.orEmpty()
            )
        }
}
