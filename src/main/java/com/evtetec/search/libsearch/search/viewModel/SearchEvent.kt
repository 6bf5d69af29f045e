/*
 * Models, as one sealed hierarchy, every result that search processing can hand on: singletons for
 * loading, empty, reset, clear and cancel, and classes with values for loaded content, extra
 * pages, filter results, errors, query changes, navigation and saved scroll position. Each class
 * that carries values writes its own equals, hashCode and toString over all of its constructor
 * fields, so two instances built from equal values compare and hash alike, much like data classes.
 * Paging details travel inside the load results as a PagingInfo, whose two variants tell results
 * fetched from a URL apart from results fetched by a query string.
 */
package com.evtetec.search.libsearch.search.viewModel

import android.os.Parcelable
import com.evtetec.model.Filter
import com.evtetec.mvi.MviResult
import com.evtetec.prism.card.Card2 as Card
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData

sealed class SearchEvent : MviResult {
    /**
     * The base class stores none of its constructor parameters. Through a PagingInfo reference
     * only nextPage, hasPreviousPage and autoCorrect can be read; query and totalCount need a cast
     * to PagingByUrl or PagingByQuery.
     */
    sealed class PagingInfo(
        query: String?,
        nextPage: String?,
        hasPreviousPage: Boolean?,
        totalCount: Int?,
        autoCorrect: Boolean?
    ) {
        /**
         * Any of these three may be null. Equality treats two nulls as equal and a null as
         * different from any value.
         */
        abstract val nextPage: String?
        abstract val hasPreviousPage: Boolean?
        abstract val autoCorrect: Boolean?

        class PagingByUrl(
            val url: String,
            val query: String = "",
            override val nextPage: String?,
            override val hasPreviousPage: Boolean?,
            val totalCount: Int?,
            override val autoCorrect: Boolean? = null
        ) : PagingInfo(query, nextPage, hasPreviousPage, totalCount, autoCorrect) {
            // Equal only to another PagingByUrl whose url and all five paging fields match. It
            // never equals a PagingByQuery, even when every shared field is the same, because the
            // type check fails first.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PagingByUrl) return false

                if (url != other.url) return false
                if (query != other.query) return false
                if (nextPage != other.nextPage) return false
                if (hasPreviousPage != other.hasPreviousPage) return false
                if (totalCount != other.totalCount) return false
                if (autoCorrect != other.autoCorrect) return false

                return true
            }

            // Folds the same six fields in equals order with the multiplier 31, and lets a null
            // field add 0, so equal objects always get equal hashes.
            override fun hashCode(): Int {
                var result = url.hashCode()
                result = 31 * result + query.hashCode()
                result = 31 * result + (nextPage?.hashCode() ?: 0)
                result = 31 * result + (hasPreviousPage?.hashCode() ?: 0)
                result = 31 * result + (totalCount?.hashCode() ?: 0)
                result = 31 * result + (autoCorrect?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "SearchByUrl(url=$url, query=$query, nextPage=$nextPage, hasPreviousPage=$hasPreviousPage, totalCount=$totalCount, autoCorrect=$autoCorrect)"
            }
        }

        class PagingByQuery(
            val query: String,
            override val nextPage: String?,
            override val hasPreviousPage: Boolean?,
            val totalCount: Int?,
            override val autoCorrect: Boolean?
        ) : PagingInfo(query, nextPage, hasPreviousPage, totalCount, autoCorrect) {
            /**
             * Checks the same fields as PagingByUrl minus url. Two results differing only in
             * totalCount, such as 10 and 11, are therefore not equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PagingByQuery) return false

                if (query != other.query) return false
                if (nextPage != other.nextPage) return false
                if (hasPreviousPage != other.hasPreviousPage) return false
                if (totalCount != other.totalCount) return false
                if (autoCorrect != other.autoCorrect) return false

                return true
            }

            /**
             * Worked case: query "a" with the other four fields null starts at 97, and each null
             * adds 0 after multiplying by 31, giving 3007, 93217, 2889727 and then 89581537.
             */
            override fun hashCode(): Int {
                var result = query.hashCode()
                result = 31 * result + (nextPage?.hashCode() ?: 0)
                result = 31 * result + (hasPreviousPage?.hashCode() ?: 0)
                result = 31 * result + (totalCount?.hashCode() ?: 0)
                result = 31 * result + (autoCorrect?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "SearchByQuery(query=$query, nextPage=$nextPage, hasPreviousPage=$hasPreviousPage, totalCount=$totalCount, autoCorrect=$autoCorrect)"
            }
        }
    }

    /**
     * These singletons carry no data, so each is equal only to itself and needs no equals
     * override.
     */
    object Empty : SearchEvent()
    object Reset : SearchEvent()
    object ClearResults : SearchEvent()

    /**
     * Like the singletons above, Loading carries no data and is compared by identity.
     */
    object Loading : SearchEvent()
    /**
     * Cards loaded for one selected filter, with their paging info. Equality depends on the card
     * list elements' own equals and on PagingInfo's value equality.
     */
    class LoadFilterResult(
        val data: List<ComponentData<out Card>>,
        val filterSelected: Int,
        val pagingInfo: PagingInfo
    ) : SearchEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadFilterResult) return false

            if (data != other.data) return false
            if (filterSelected != other.filterSelected) return false
            if (pagingInfo != other.pagingInfo) return false

            return true
        }

        /**
         * filterSelected is added as a raw Int. For example, a value of 2 adds 2 after the data
         * hash is multiplied by 31.
         */
        override fun hashCode(): Int {
            var result = data.hashCode()
            result = 31 * result + filterSelected
            result = 31 * result + pagingInfo.hashCode()
            return result
        }

        override fun toString(): String {
            return "LoadFilterResult(data=$data, filterSelected=$filterSelected, pagingInfo=$pagingInfo)"
        }
    }

    /**
     * Cards for a further page, with no filter or search term attached. Two pages with equal card
     * lists but different nextPage tokens are not equal.
     */
    class LoadPage(
        val data: List<ComponentData<out Card>>,
        val pagingInfo: PagingInfo
    ) : SearchEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadPage) return false

            if (data != other.data) return false
            if (pagingInfo != other.pagingInfo) return false

            return true
        }

        override fun hashCode(): Int {
            var result = data.hashCode()
            result = 31 * result + pagingInfo.hashCode()
            return result
        }

        override fun toString(): String {
            return "LoadPage(data=$data, pagingInfo=$pagingInfo)"
        }
    }

    /**
     * Content for a search term, with the filters offered alongside the cards. All four fields
     * take part in equality, so a changed filter list alone makes two results unequal.
     */
    class LoadContent(
        val searchTerm: String,
        val data: List<ComponentData<out Card>>,
        val filters: List<Filter>,
        val pagingInfo: PagingInfo
    ) : SearchEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadContent) return false

            if (searchTerm != other.searchTerm) return false
            if (data != other.data) return false
            if (filters != other.filters) return false
            if (pagingInfo != other.pagingInfo) return false

            return true
        }

        override fun hashCode(): Int {
            var result = searchTerm.hashCode()
            result = 31 * result + data.hashCode()
            result = 31 * result + filters.hashCode()
            result = 31 * result + pagingInfo.hashCode()
            return result
        }

        override fun toString(): String {
            return "LoadContent(searchTerm=$searchTerm, data=$data, filters=$filters, pagingInfo=$pagingInfo)"
        }
    }

    /**
     * Holds only the selected filter number. hashCode returns it unchanged, so Error(3) hashes to
     * 3.
     */
    class Error(val filterSelected: Int) : SearchEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (filterSelected != other.filterSelected) return false

            return true
        }

        override fun hashCode(): Int {
            return filterSelected
        }

        override fun toString(): String {
            return "Error(filterSelected=$filterSelected)"
        }
    }

    /**
     * Nests the filter-related results under one type, so a when over FilterStatus covers exactly
     * these three cases. FilterReady and FilterCleared are singletons compared by identity.
     */
    sealed class FilterStatus : SearchEvent() {
        object FilterReady : FilterStatus()
        object FilterCleared : FilterStatus()
        class FilterLoading(
            val filterSelected: Int? = null
        ) : FilterStatus() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is FilterLoading) return false

                if (filterSelected != other.filterSelected) return false

                return true
            }

            /**
             * A null filterSelected hashes to 0, the same as filterSelected 0. equals still tells
             * FilterLoading(null) apart from FilterLoading(0), so the overlap causes only a hash
             * collision.
             */
            override fun hashCode(): Int {
                return filterSelected ?: 0
            }

            override fun toString(): String {
                return "FilterLoading(filterSelected=$filterSelected)"
            }
        }
    }

    /**
     * Equality is plain string equality, so "Cat" and "cat" are different changes.
     */
    class QueryChange(val query: String) : SearchEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QueryChange) return false

            if (query != other.query) return false

            return true
        }

        override fun hashCode(): Int {
            return query.hashCode()
        }

        override fun toString(): String {
            return "QueryChange(query=$query)"
        }
    }

    /**
     * Equality and hashing rest entirely on ComponentAction's own equals and hashCode.
     */
    class NavigateToContent(val cardAction: ComponentAction) : SearchEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToContent) return false

            if (cardAction != other.cardAction) return false

            return true
        }

        override fun hashCode(): Int {
            return cardAction.hashCode()
        }

        override fun toString(): String {
            return "NavigateToContent(cardAction=$cardAction)"
        }
    }

    /**
     * Carries no data and is compared by identity.
     */
    object Cancel : SearchEvent()

    /**
     * The scroll state may be null. Two null states are equal and hash to 0, while non-null states
     * compare through the Parcelable's own equals.
     */
    class SaveScrollState(val scrollState: Parcelable?) : SearchEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SaveScrollState) return false

            if (scrollState != other.scrollState) return false

            return true
        }

        override fun hashCode(): Int {
            return scrollState?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "SaveScrollState(scrollState=$scrollState)"
        }
    }
}
