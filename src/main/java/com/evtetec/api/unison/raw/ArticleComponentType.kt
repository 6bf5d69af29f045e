package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

/**
 * API type labels of article components; [Key] is the label's field name.
 */
@JsonClass(generateAdapter = false)
enum class ArticleComponentType(val apiValue: String) {
    /**
     * Key is not a component type. Its value names the JSON field that carries the label.
     */
    Key("type"),
    Body("body"),
    Byline("byline"),
    Dek("dek"),
    Date("date"),
    Heading("heading"),
    Content("content"),
    Note("note"),
    PullQuote("pullquote"),
    Title("title"),
    Contributors("contributors"),
    Group("group"),
    WebView("html-inline"),
    Video("video"),
    ArticleImage("image"),
    Node("node"),
    Invalid("invalid")
}
