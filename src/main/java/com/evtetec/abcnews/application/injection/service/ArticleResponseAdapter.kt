/*
 * Adapts an ArticleResponse to RepositoryResponse by forwarding data and associated. Both getters
 * read the wrapped response on each access and keep no fields of their own.
 */
package com.evtetec.abcnews.application.injection.service

import com.evtetec.abcnews.application.repository.RepositoryResponse
import com.evtetec.api.unison.raw.Article
import com.evtetec.api.unison.raw.ArticleResponse
import com.evtetec.api.unison.raw.Associated

class ArticleResponseAdapter(
        private val response: ArticleResponse
) : RepositoryResponse<Article> {
    override val data: Article
        get() = response.article

    override val associated: Associated
        get() = response.associated
}
