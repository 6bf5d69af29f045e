/*
 * Retrofit GET that fetches an article from a caller-supplied full URL and emits one
 * `ArticleResponse`.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.ArticleResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface ArticleApi {

    @GET
    fun fetchArticle(@Url url: String): Single<ArticleResponse>

}
