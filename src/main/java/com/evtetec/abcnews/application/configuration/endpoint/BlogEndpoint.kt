/*
 * Three blog lookups by id, each resolved from its own key, where only the layout gets the profile
 * query.
 */
package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/** Endpoint Interface **/
interface BlogEndpoint {
    fun fetchBlogLayout(id: String): Single<String>
    fun fetchBlogEntry(id: String): Single<String>
    fun fetchBlog(id: String): Single<String>
}
