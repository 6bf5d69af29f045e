/*
 * Holds a program entry whose four fields are all nullable, so any of them may be absent.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgramEntry(
        val id: String?,
        val title: String?,
        val badge: Badge?,
        val detailTags: List<DetailTag>?
)
