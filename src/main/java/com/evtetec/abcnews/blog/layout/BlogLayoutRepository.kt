/*
 * Implements BlogRepository by forwarding each lookup by string id to a store reader: blogs go to
 * one reader and blog entries to the other.
 */
package com.evtetec.abcnews.blog.layout

import com.evtetec.model.entity.blog.Blog2
import com.evtetec.model.entity.blog.BlogEntry2
import com.evtetec.model.entity.blog.BlogRepository
import com.evtetec.store.Reader
import io.reactivex.Single

class BlogLayoutRepository(
    private val store: Reader<Blog2, String>,
    private val entryStore: Reader<BlogEntry2, String>,
) : BlogRepository {
    override fun getBlogEntry(id: String): Single<BlogEntry2> = entryStore.get(id)
    override fun getBlog(id: String): Single<Blog2> = store.get(id)
}
