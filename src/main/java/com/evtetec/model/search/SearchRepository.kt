/*
 * Contract for fetching search results by query or URL, whole or paged with a page string, count
 * and optional autocorrect, each returned as a Single.
 */
package com.evtetec.model.search

import io.reactivex.Single

interface SearchRepository {
    fun search(query: String, isSuggestedTerm: Boolean): Single<Search>
    fun loadUrl(url: String): Single<Search>
    fun searchPaged(
        query: String,
        page: String,
        count: Int,
        autoCorrect: Boolean?
    ): Single<Search>
    fun loadUrlPaged(url: String, page: String, count: Int, autoCorrect: Boolean?): Single<Search>
}
