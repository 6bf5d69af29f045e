/*
 * Declares by-id lookups of a blog entry and a blog, each as a Single.
 */
package com.evtetec.model.entity.blog

import io.reactivex.Single

interface BlogRepository {
    fun getBlogEntry(id: String): Single<BlogEntry>
    fun getBlog(id: String): Single<Blog>
}
