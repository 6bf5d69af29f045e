/*
 * Paging cursors, flags and totals, all nullable with no defaults, so missing values stay null.
 * toString prints the value as "PageInfo", the name the alias in this file gives it.
 */
package com.evtetec.model.core

data class PageInfo2(
    val endCursor: String?,
    val hasNextPage: Boolean?,
    val hasPreviousPage: Boolean?,
    val startCursor: String?,
    val totalCount: Int?,
    val totalPages: Int?
) {
    override fun toString(): String =
        "PageInfo(endCursor=$endCursor, hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, " +
            "startCursor=$startCursor, totalCount=$totalCount, totalPages=$totalPages)"
}

/** The name some callers use for [PageInfo2]. */
typealias PageInfo = PageInfo2
