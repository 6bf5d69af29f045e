/*
 * Holds a character's names, biography, thumbnail and metadata, and derives share data from the
 * primary name and canonical URL.
 */
package com.evtetec.model.entity.character

import com.evtetec.model.Shareable
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Image2
import com.evtetec.model.core.Metadata2
import com.evtetec.share.ShareData

data class CharacterEntity(
        override val id: String,
        val name: String,
        val secondaryName: String?,
        val metadata: Metadata2,
        val biography: String,
        val thumbnail: Image2
) : Identifiable, Shareable {
    /**
     * Rebuilt on each read and never null; a null canonical URL gives an empty link.
     */
    override val share: ShareData?
        get() = ShareData(
                text = name,
                linkUrl = metadata.canonicalUrl ?: ""
        )
}
