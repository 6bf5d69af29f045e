/*
 * Lists text formatting flags; each @Json name is the lowercase string the API sends, and
 * RawAdapters reads unknown strings as null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Indicates the formatting given to text.
 */
@JsonClass(generateAdapter = false)
enum class TextStyle2 {

    @Json(name = "uppercase")
    Uppercase,

    @Json(name = "smallcaps")
    SmallCaps,

    @Json(name = "underline")
    Underline,

    @Json(name = "italics")
    Italic,

    @Json(name = "bold")
    Bold,

    @Json(name = "strikethrough")
    Strikethrough
}
