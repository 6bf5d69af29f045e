package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/**
 * Provides access to the article endpoint
 */
interface ArticleEndpoint2 {
    /**
     * Both lookups take the same id and each emits one String.
     */
    fun fetchArticle(id: String): Single<String>
    fun fetchDetail(id: String): Single<String>
}
