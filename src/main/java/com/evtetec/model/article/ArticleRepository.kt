/*
 * Fetches one Article2 by id as an RxJava Single, which emits one value or an error.
 */
package com.evtetec.model.article

import io.reactivex.Single

interface ArticleRepository {
    fun fetchArticle(id: String): Single<Article2>
}
