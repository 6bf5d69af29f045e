/*
 * Records where the next page of cards comes from, either an id or a url, along with the next-page
 * token and whether paging is on. copy changes the token and flag but keeps the id or url.
 */
package com.evtetec.search.libsearch.entity.viewModel

sealed class PagingInfo(
    open val nextPage: String?,
    open val pagingEnabled: Boolean,
) {
    /**
     * True only for a non-null, non-blank nextPage, whatever pagingEnabled is.
     */
    val hasNextPage: Boolean get() = nextPage.isNullOrBlank().not()

    /**
     * Copies this paging info with a new next page and paging flag, keeping its id or url.
     */
    fun copy(
        nextPage: String? = this.nextPage,
        pagingEnabled: Boolean = this.pagingEnabled
    ): PagingInfo = when (this) {
        is ById -> copy(id, nextPage, pagingEnabled)
        is ByUrl -> copy(url, nextPage, pagingEnabled)
    }

    data class ById(
        val id: String = "",
        override val nextPage: String? = null,
        override val pagingEnabled: Boolean = false,
    ) : PagingInfo(nextPage, pagingEnabled)

    data class ByUrl(
        val url: String = "",
        override val nextPage: String? = null,
        override val pagingEnabled: Boolean = false,

       ) : PagingInfo(nextPage, pagingEnabled)
}
