/*
 * Turns chosen filter options into query parameters. Group options are flattened into their choice
 * options, and each choice is rendered as a text label. All labels that share a query name are
 * then joined into one comma-separated parameter value. toLabel is both an override and the
 * formatter used inside transform, so a label and its part of a parameter value are always the
 * same text.
 */
package com.evtetec.filterMenu.service

import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.filterMenu.data.transformer.FilterItemTransformer
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.core.FilterQueryParameter
import com.evtetec.model.core.PartialDate

internal class FilterMenuTransformer : FilterItemTransformer {

    /**
     * Year ranges render as min-max, such as 1990-2000. Date ranges use a tilde between the ends,
     * because each end may itself contain hyphens.
     */
    override fun toLabel(filterItem: FilterOption2.ChoiceOption): String = when (filterItem) {
        is FilterOption2.SimpleOption -> filterItem.id
        is FilterOption2.YearRangeOption -> "${filterItem.range.min}-${filterItem.range.max}"
        is FilterOption2.DateRangeOption -> filterItem.formatDateRange()
    }

    private fun FilterOption2.DateRangeOption.formatDateRange(): String {
        fun PartialDate.formatDate(): String {
            fun Int.padNumber(): String = toString().padStart(2, '0')
            return when (this) {
                is PartialDate.Year -> "$year"
                is PartialDate.YearMonth -> "$year-${month.padNumber()}"
                is PartialDate.YearMonthDay -> "$year-${month.padNumber()}-${day.padNumber()}"
            }
        }
        // Each end keeps its own precision, and months and days are padded to two digits. For
        // example, Year 2020 and YearMonthDay 2021, 3, 5 give 2020~2021-03-05.
        return "${range.min.formatDate()}~${range.max.formatDate()}"
    }

    /**
     * groupBy keeps the order in which query names are first seen, and the item order within each
     * name. For example, options a and b under name x yield x=a,b. groupBy is terminal, so the
     * whole input is read eagerly before the returned sequence is used.
     */
    override fun transform(filterItems: List<FilterOption2>): Sequence<FilterQueryParameter> {
        return filterItems
            .asSequence()
            .flatMap {
                // Options of a group are ChoiceOptions, so one level of flattening reaches every
                // choice. A lone choice is wrapped by singleOrEmptySequence.
                when (it) {
                    is FilterOption2.GroupOption -> it.options.asSequence()
                    is FilterOption2.ChoiceOption -> it.singleOrEmptySequence()
                }
            }
            .groupBy { it.queryName }
            .asSequence()
            .map { (queryName, items) ->
                FilterQueryParameter(
                    name = queryName,
                    value = items.joinToString(separator = ",") { toLabel(it) },
                )
            }
    }
}
