/*
 * Models a content item as a closed set of subtypes, each with a nullable id and a type string
 * that defaults to the matching ContentDataType apiValue. Four subtypes are marked for JSON
 * adapters. Invalid is not marked, and it can be built with no arguments.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

sealed class ContentData {

    abstract val id: String?

    @JsonClass(generateAdapter = true)
    data class Video(
        override val id: String?,
        val type: String? = ContentDataType.Video.apiValue
    ) : ContentData()

    @JsonClass(generateAdapter = true)
    data class Audio(
        override val id: String?,
        val type: String? = ContentDataType.Audio.apiValue
    ) : ContentData()

    @JsonClass(generateAdapter = true)
    data class Photo(
        override val id: String?,
        val type: String? = ContentDataType.Photo.apiValue
    ) : ContentData()

    @JsonClass(generateAdapter = true)
    data class Gallery(
        override val id: String?,
        val type: String? = ContentDataType.Gallery.apiValue
    ) : ContentData()

    data class Invalid(
        override val id: String? = null,
        val type: String? = ContentDataType.Invalid.apiValue
    ) : ContentData()

}
