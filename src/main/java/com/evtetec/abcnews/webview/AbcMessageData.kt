package com.evtetec.abcnews.webview

import com.squareup.moshi.JsonClass

/** Abc response for data items within a message's data field */
@JsonClass(generateAdapter = true)
data class AbcMessageData(
        val commandName: String,
        val params: MessageParams? = null
)
