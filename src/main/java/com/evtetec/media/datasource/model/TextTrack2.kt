/*
 * Holds one text track's name, language, source and content type as a value object that is equal
 * to and hashed like any other with the same four fields.
 */
package com.evtetec.media.datasource.model

class TextTrack2(val name: String, val language: String, val source: String, val contentType: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextTrack2) return false

        if (name != other.name) return false
        if (language != other.language) return false
        if (source != other.source) return false
        if (contentType != other.contentType) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares with the usual multiplier of 31, so
        // equal tracks always hash alike.
        var result = name.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + contentType.hashCode()
        return result
    }

    override fun toString(): String {
        // The label reads MediaItemTextTrack, so logs show that name rather than TextTrack2.
        return "MediaItemTextTrack(name=$name, language=$language, source=$source, contentType=$contentType)"
    }
}
