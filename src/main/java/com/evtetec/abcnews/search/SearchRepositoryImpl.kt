/*
 * Implements SearchRepository on SearchApi and maps every response to the model Search type
 * through SearchResponseMapper. Query methods first resolve the search endpoint through
 * SearchEndpoint.fetchSearch2 and chain the API call with flatMap. URL methods call the API
 * directly. Any error from the lookup or the request reaches the subscriber as the Single's error,
 * and the mapper is not run.
 */
package com.evtetec.abcnews.search

import com.evtetec.abcnews.application.configuration.endpoint.SearchEndpoint
import com.evtetec.api.unison.SearchApi
import com.evtetec.model.search.SearchRepository
import com.evtetec.model.search.Search as SearchResult
import io.reactivex.Single

class SearchRepositoryImpl(private val searchApi: SearchApi, private val mapper: SearchResponseMapper, private val endpointRepository: SearchEndpoint) : SearchRepository {


    /**
     * The autocorrect flag is the inverse of isSuggestedTerm: a chosen suggestion (true) is sent
     * with false, and a typed query (false) is sent with true.
     */
    override fun search(query: String, isSuggestedTerm: Boolean): Single<SearchResult> = endpointRepository.fetchSearch2()
            .flatMap { searchApi.searchAutocorrect(it, query, !isSuggestedTerm) }
            .map { result -> mapper.toSearchResult(result) }

    override fun loadUrl(url: String): Single<SearchResult> = searchApi.fetchSearch(url)
            .map { result -> mapper.toSearchResult(result) }

    /**
     * page is an opaque cursor string passed through unchanged, and a null autoCorrect is
     * forwarded as null rather than defaulted.
     */
    override fun searchPaged(query: String, page: String, count: Int, autoCorrect: Boolean?): Single<SearchResult> = endpointRepository.fetchSearch2()
            .flatMap { searchApi.searchWithCursor(it, query, page, count, autoCorrect) }
            .map { result -> mapper.toSearchResult(result) }

    /**
     * Paged variant of loadUrl: it uses the caller's URL as is, with no endpoint lookup.
     */
    override fun loadUrlPaged(url: String, page: String, count: Int, autoCorrect: Boolean?): Single<SearchResult> = searchApi.fetchSearchPage(url, page, count, autoCorrect)
            .map { result -> mapper.toSearchResult(result) }
}
