package com.evtetec.abcnews.webview

import com.squareup.moshi.JsonClass

/** Abc message params within AbcMessageData object */
@JsonClass(generateAdapter = true)
data class MessageParams(
        val params: String? = null
)
