/*
 * Describes a search request, made either against a URL or by a query string, together with its
 * page token, total count, paging switch, previous-page flag and auto-correct flag. copy derives a
 * changed request without the caller naming the subtype: it rebuilds the same variant, and for URL
 * searches it always keeps the original url, which copy cannot change. Both variants write value
 * equality over all of their fields, and their hashes treat a null count or a null flag like zero.
 */
package com.evtetec.search.libsearch.search.viewModel

sealed class SearchRequest {
    /**
     * Each variant supplies these as constructor vals. Here hasPreviousPage and pagingEnabled are
     * never null, unlike PagingInfo's nullable flags.
     */
    abstract val query: String
    abstract val nextPage: String?
    abstract val totalCount: Int?
    abstract val pagingEnabled: Boolean
    abstract val hasPreviousPage: Boolean
    abstract val autoCorrect: Boolean?

    fun copy(
        query: String = this.query,
        nextPage: String? = this.nextPage,
        pagingEnabled: Boolean = this.pagingEnabled,
        hasPreviousPage: Boolean = this.hasPreviousPage,
        totalCount: Int? = this.totalCount,
        autoCorrect: Boolean? = this.autoCorrect
    ): SearchRequest =
        when (this) {
            is SearchByUrl -> SearchByUrl(this.url, query, nextPage, totalCount, pagingEnabled, hasPreviousPage, autoCorrect)
            is SearchByQuery -> SearchByQuery(query, nextPage, totalCount, pagingEnabled, hasPreviousPage, autoCorrect)
        }

    /**
     * Every parameter has a default, so SearchByUrl() is a request with an empty url and query, no
     * page token or count, paging off and no previous page.
     */
    class SearchByUrl(
        val url: String = "",
        override val query: String = "",
        override val nextPage: String? = null,
        override val totalCount: Int? = null,
        override val pagingEnabled: Boolean = false,
        override val hasPreviousPage: Boolean = false,
        override val autoCorrect: Boolean? = null
    ) : SearchRequest() {
        /**
         * Compares url first and then the six shared fields. A SearchByQuery is never equal to it,
         * whatever its values.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchByUrl) return false

            if (url != other.url) return false
            if (query != other.query) return false
            if (nextPage != other.nextPage) return false
            if (totalCount != other.totalCount) return false
            if (pagingEnabled != other.pagingEnabled) return false
            if (hasPreviousPage != other.hasPreviousPage) return false
            if (autoCorrect != other.autoCorrect) return false

            return true
        }

        /**
         * A null totalCount and a count of 0 both add 0. The two Booleans add the JVM hashes 1231
         * for true and 1237 for false, and a null autoCorrect falls back to 0.
         */
        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + query.hashCode()
            result = 31 * result + (nextPage?.hashCode() ?: 0)
            result = 31 * result + (totalCount ?: 0).hashCode()
            result = 31 * result + pagingEnabled.hashCode()
            result = 31 * result + hasPreviousPage.hashCode()
            result = 31 * result + (autoCorrect ?: 0).hashCode()
            return result
        }

        override fun toString(): String {
            return "SearchByUrl(url=$url, query=$query, nextPage=$nextPage, totalCount=$totalCount, pagingEnabled=$pagingEnabled, hasPreviousPage=$hasPreviousPage, autoCorrect=$autoCorrect)"
        }
    }

    /**
     * Takes the same defaults as SearchByUrl but has no url, so SearchByQuery() is an empty query
     * with paging off.
     */
    class SearchByQuery(
        override val query: String = "",
        override val nextPage: String? = null,
        override val totalCount: Int? = null,
        override val pagingEnabled: Boolean = false,
        override val hasPreviousPage: Boolean = false,
        override val autoCorrect: Boolean? = null
    ) : SearchRequest() {
        /**
         * Never equal to a SearchByUrl, even with the same query and paging values, because the
         * type check fails first.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchByQuery) return false

            if (query != other.query) return false
            if (nextPage != other.nextPage) return false
            if (totalCount != other.totalCount) return false
            if (pagingEnabled != other.pagingEnabled) return false
            if (hasPreviousPage != other.hasPreviousPage) return false
            if (autoCorrect != other.autoCorrect) return false

            return true
        }

        /**
         * Worked case, SearchByQuery(): the empty query, the null nextPage and the null count each
         * give 0. pagingEnabled false brings the total to 1237, hasPreviousPage false to 39584,
         * and the null autoCorrect to 1227104.
         */
        override fun hashCode(): Int {
            var result = query.hashCode()
            result = 31 * result + (nextPage?.hashCode() ?: 0)
            result = 31 * result + (totalCount ?: 0).hashCode()
            result = 31 * result + pagingEnabled.hashCode()
            result = 31 * result + hasPreviousPage.hashCode()
            result = 31 * result + (autoCorrect ?: 0).hashCode()
            return result
        }

        override fun toString(): String {
            return "SearchByQuery(query=$query, nextPage=$nextPage, totalCount=$totalCount, pagingEnabled=$pagingEnabled, hasPreviousPage=$hasPreviousPage, autoCorrect=$autoCorrect)"
        }
    }
}
