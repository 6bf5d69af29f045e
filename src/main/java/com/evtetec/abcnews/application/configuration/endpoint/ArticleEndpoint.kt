/*
 * Declares fetchArticle2, which DelegatingEndpointRepository resolves by id from the FETCH_ARTICLE
 * entry.
 */
package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/** Endpoint Interface **/
interface ArticleEndpoint {
    fun fetchArticle2(id: String): Single<String>
}
