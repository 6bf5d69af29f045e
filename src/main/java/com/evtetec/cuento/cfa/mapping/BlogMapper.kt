/*
 * Converts blog and blog-entry API entities into model types, replacing a null title with an empty
 * string and mapping metadata through mapMetadata.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.entity.blog.Blog
import com.evtetec.api.unison.entity.blog.BlogEntry
import com.evtetec.model.entity.blog.Blog2
import com.evtetec.model.entity.blog.BlogEntry2

internal fun Blog.mapBlog(): Blog2 =
    Blog2(
        id = id,
        title = title ?: "",
        metadata = this.metadata.mapMetadata()
    )

internal fun BlogEntry.mapBlogEntry(): BlogEntry2 =
    BlogEntry2(
        id = id,
        title = title ?: "",
        metadata = this.metadata.mapMetadata()
    )
