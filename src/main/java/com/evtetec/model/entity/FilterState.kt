/*
 * Sealed choice of collection filtering: either tab filters, or sort options with filter items, so
 * a when over FilterState covers both cases exhaustively.
 */
package com.evtetec.model.entity

import com.evtetec.model.Filter2
import com.evtetec.model.core.FilterItem

sealed class FilterState {
  data class TabFilters(val filters: List<Filter2>): FilterState() {

    override fun toString(): String {
      return "TabFilters(filters=$filters)"
    }
  }
  data class SortAndFilters(val sortOptions: List<EntitySortItem>,
                            val filterOptions: List<FilterItem>): FilterState() {

    override fun toString(): String {
      return "SortAndFilters(sortOptions=$sortOptions, filterOptions=$filterOptions)"
    }
  }

}
