/*
 * Declares fetchArticleLayout, resolved by id from FETCH_ARTICLE_LAYOUT and then given the profile
 * query.
 */
package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/** Endpoint Interface **/
interface ArticleLayoutEndpoint {
    fun fetchArticleLayout(id: String): Single<String>
}
