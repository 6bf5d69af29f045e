/*
 * Models a blog and its entries for Moshi-generated adapters, where absent keys fall back to the
 * constructor defaults. For attributes, the default is an Attributes with both values null. For
 * topCollection, it is an empty list, and thumbnail becomes null.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Thumbnail
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Blog(
    val id: String,
    val primaryText: String,
    val footer: String?,
    val attributes: Attributes = Attributes(null, null),
    val actions: Actions?,
    val topCollection: List<Entry> = emptyList(),
    val thumbnail: Thumbnail? = null
) {

    @JsonClass(generateAdapter = true)
    data class Entry(
        val primaryText: String, val detailTags: List<DetailTag> = emptyList(),
        val content: Content, val actions: Actions?,
        val attributes: com.evtetec.api.unison.raw.componentfeed.Attributes?
    ) {
        /**
         * false when attributes or flags is null, or when the flag list lacks "decoration:live".
         */
        val live = attributes?.flags?.contains("decoration:live") == true
    }

    @JsonClass(generateAdapter = true)
    data class Attributes(val icon: com.evtetec.api.unison.raw.Badge?, val mediaAspectRatio: String?)
}
