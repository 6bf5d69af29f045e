package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

/**
 * API type labels of content data; [Key] is the label's field name.
 */
@JsonClass(generateAdapter = false)
enum class ContentDataType(val apiValue: String) {
    /**
     * Key is not a data type. It names the label field.
     */
    Key("type"),
    Photo("photo"),
    Gallery("gallery"),
    Video("video"),
    Audio("audio"),
    Invalid("invalid")
}
