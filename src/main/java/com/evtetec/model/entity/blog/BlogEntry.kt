package com.evtetec.model.entity.blog

import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Metadata2

/**
 * Same fields as Blog, but it is not Shareable, so it offers no share data.
 */
data class BlogEntry(
        override val id: String,
        val title: String,
        val metadata: Metadata2
) : Identifiable

/** The name some callers use for [BlogEntry]. */
typealias BlogEntry2 = BlogEntry
