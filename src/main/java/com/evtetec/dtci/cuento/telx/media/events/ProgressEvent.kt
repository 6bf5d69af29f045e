/*
 * Describes a media item as a TelxEvent, including where it was fetched from and how it is
 * authenticated, with value equality over all nine properties. equals and hashCode walk the same
 * fields in the same order.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

/**
 * references has a default and sits before streamType and duration, so a caller that omits it must
 * pass those two by name.
 */
class ProgressEvent(
    val signpostId: String,
    val id: String,
    val title: String,

    /*
     * Types of authentication used by current stream
     */
    val authenticationTypes: List<String>,

    /*
     * Api source information
     */
    val sourceType: String,

    /*
     * Api source url (URL where the content was fetched)
     */
    val sourceUrl: String,

    /*
     * References that were used or are associated with present media
     */
    val references: List<String> = emptyList(),

    val streamType: String,
    val duration: Int

) : TelxEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressEvent) return false

        if (signpostId != other.signpostId) return false
        if (id != other.id) return false
        if (title != other.title) return false
        // Lists compare element by element in order, so the same authentication types listed in a
        // different order make two events unequal.
        if (authenticationTypes != other.authenticationTypes) return false
        if (sourceType != other.sourceType) return false
        if (sourceUrl != other.sourceUrl) return false
        if (references != other.references) return false
        if (streamType != other.streamType) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = signpostId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + authenticationTypes.hashCode()
        result = 31 * result + sourceType.hashCode()
        result = 31 * result + sourceUrl.hashCode()
        result = 31 * result + references.hashCode()
        result = 31 * result + streamType.hashCode()
        // duration is an Int, so it is added directly; this gives the same value as calling
        // hashCode() on it.
        result = 31 * result + duration
        return result
    }

    override fun toString(): String {
        return "ProgressEvent(signpostId=$signpostId, id=$id, title=$title, authenticationTypes=$authenticationTypes, sourceType=$sourceType, sourceUrl=$sourceUrl, references=$references, streamType=$streamType, duration=$duration)"
    }
}
