/*
 * Wraps a content id exposed as the Identifiable id, with equality over that id and a private
 * optional video.
 */
package com.evtetec.model.core

import com.evtetec.model.media.Video

class InlineVideoContent(private val contentId: String) : Identifiable {

    /**
     * Computed on each read from contentId rather than stored separately.
     */
    override val id: String get() = contentId

    private val content: Video? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineVideoContent) return false
        if (contentId != other.contentId) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * contentId.hashCode() + (content?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "InlineVideoContent(id=$contentId, content=$content)"
    }

}
