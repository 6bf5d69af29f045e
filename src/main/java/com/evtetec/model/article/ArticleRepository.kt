package com.evtetec.model.article

import io.reactivex.z

interface ArticleRepository {
    /**
     * Returns the article for the given id wrapped in a z.
     */
    fun fetchArticle(id: String): z<Article2>
}
