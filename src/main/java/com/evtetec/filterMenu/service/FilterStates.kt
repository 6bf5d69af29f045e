/*
 * Builds and updates the filter menu's item states. Options become FilterItem trees, and
 * selections are restored either from query parameters (applyFilters, applyToStates) or from
 * chosen options (syncStates). getActiveFilters reads the chosen selections back out as options.
 * Every restore goes through applyStates, which recurses into groups and asks one lambda per item
 * kind for that item's selection. Date ranges take the precision of the item's own minimum date. A
 * range is dropped as null when its parts fail to parse, its ends differ in kind, or its min is
 * after its max.
 */
package com.evtetec.filterMenu.service

import com.evtetec.model.core.FilterDateRange
import com.evtetec.model.core.FilterItem
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.core.FilterQueryParameter
import com.evtetec.model.core.PartialDate
import com.evtetec.model.core.YearRange

/**
 * Group options are ChoiceOptions, so the state tree is at most two levels deep.
 */
private fun FilterOption2.GroupBase.toGroupState(): FilterItem.GroupItem =
    when (this) {
        is FilterOption2.GroupOption -> FilterItem.GroupItem(
            title,
            options.map { it.toItemState() },
        )
    }

private fun FilterOption2.ChoiceOption.toItemState(): FilterItem =
    when (this) {
        is FilterOption2.SimpleOption -> FilterItem.SelectableItem(this)
        is FilterOption2.YearRangeOption -> FilterItem.YearRangeItem(this)
        is FilterOption2.DateRangeOption -> FilterItem.DateRangeItem(this)
    }

private fun FilterOption2.toState(): FilterItem =
    when (this) {
        is FilterOption2.ChoiceOption -> toItemState()
        is FilterOption2.GroupBase -> toGroupState()
    }

// Builds a date with the same precision as the template, or null if a needed part is missing.
private fun buildDate(
    template: PartialDate,
    year: Int?,
    month: Int?,
    day: Int?,
): PartialDate? = when {
    // The template's kind picks the branch, and extra parts are ignored. For example, a Year
    // template with 2020, 5, 1 gives Year(2020), while a YearMonthDay template with no day gives
    // null.
    template is PartialDate.Year && year != null -> PartialDate.Year(year)
    template is PartialDate.YearMonth && year != null && month != null -> PartialDate.YearMonth(year, month)
    template is PartialDate.YearMonthDay && year != null && month != null && day != null ->
        PartialDate.YearMonthDay(year, month, day)
    else -> null
}

private fun String.parseDate(template: PartialDate): PartialDate? {
    val parsed = try {
        // A part that is not an integer makes the whole date null. With a YearMonth template,
        // "2021-03" gives YearMonth(2021, 3), while "2021" gives null because the month is
        // missing.
        splitToSequence("-").map { it.toInt() }.toList()
    } catch (e: NumberFormatException) {
        return null
    }
    return buildDate(
        template,
        parsed.getOrNull(0),
        parsed.getOrNull(1),
        parsed.getOrNull(2),
    )
}

/**
 * Each lambda returns the selection an item should have, and a copy is made only when it differs,
 * so unchanged leaf items keep their identity. Groups are always copied, with their options run
 * through the same lambdas.
 */
private fun List<FilterItem>.applyStates(
    selectedCheckBox: (FilterItem.SelectableItem) -> Boolean,
    selectedDateRange: (FilterItem.DateRangeItem) -> FilterDateRange<out PartialDate>?,
    selectedYearRange: (FilterItem.YearRangeItem) -> YearRange?,
): List<FilterItem> =
    map { state ->
        when (state) {
            is FilterItem.SelectableItem -> {
                val selected = selectedCheckBox(state)
                if (state.selected != selected) state.copy(selected = selected) else state
            }
            is FilterItem.DateRangeItem -> {
                val selectedRange = selectedDateRange(state)
                if (state.selectedRange != selectedRange) state.copy(selectedRange = selectedRange) else state
            }
            is FilterItem.YearRangeItem -> {
                val currentRange = selectedYearRange(state)
                if (state.currentRange != currentRange) state.copy(currentRange = currentRange) else state
            }
            is FilterItem.GroupItem -> state.copy(
                options = state.options.applyStates(selectedCheckBox, selectedDateRange, selectedYearRange),
            )
        }
    }

/**
 * With no parameters, the freshly built states are returned as they are. Otherwise they are
 * matched against the parameters by applyToStates.
 */
internal fun List<FilterOption2>.applyFilters(appliedFilters: List<FilterQueryParameter>): List<FilterItem> =
    map(FilterOption2::toState).let { filterStates ->
        appliedFilters
            .takeIf { it.isNotEmpty() }
            ?.let { filterStates.applyToStates(it) }
            ?: filterStates
    }

/**
 * Matches by id against options. A checkbox is selected if any SimpleOption has its id. Range
 * items take the first option of their kind with their id, and the range is discarded when min
 * exceeds max.
 */
internal fun List<FilterItem>.syncStates(appliedFilters: List<FilterOption2>): List<FilterItem> =
    applyStates(
        { currentState ->
            (appliedFilters.firstOrNull {
                it is FilterOption2.SimpleOption && currentState.id == it.id
            } as? FilterOption2.SimpleOption) != null
        },
        { currentState ->
            (appliedFilters.firstOrNull {
                it is FilterOption2.DateRangeOption && currentState.id == it.id
            } as? FilterOption2.DateRangeOption)?.let { option ->
                val filterMinDate = currentState.data.range.min
                val min = option.range.min.rebaseDate(filterMinDate)
                val max = option.range.max.rebaseDate(filterMinDate)
                // Both ends are rebased to the item's minimum date, so a selection of 2021-05-17
                // to 2021-06-01 on a YearMonth item becomes 2021-05 to 2021-06. A Year-only
                // selection on that item yields null.
                if (min != null && max != null && min.compareDates(max) == true) FilterDateRange(min, max) else null
            }
        },
        { currentState ->
            (appliedFilters.firstOrNull {
                it is FilterOption2.YearRangeOption && currentState.id == it.id
            } as? FilterOption2.YearRangeOption)
                ?.range
                ?.takeIf { it.isValidYearRange() }
        },
    )

/**
 * Matches by query name. A checkbox is selected only when some parameter with its query name has a
 * value exactly equal to its id. Range items parse the first parameter with their query name.
 */
internal fun List<FilterItem>.applyToStates(appliedFilters: List<FilterQueryParameter>): List<FilterItem> =
    applyStates(
        { currentState ->
            appliedFilters.any { currentState.data.queryName == it.name && currentState.data.id == it.value }
        },
        { currentState ->
            appliedFilters.firstOrNull { currentState.data.queryName == it.name }
                ?.toDateRange(currentState.data.range.min)
        },
        { currentState ->
            appliedFilters.firstOrNull { currentState.data.queryName == it.name }
                ?.toYearRange()
        },
    )

/**
 * Only hasSelection of the top-level items is read, and nested options are not visited here.
 */
internal fun List<FilterItem>.hasActiveFilters(): Boolean =
    asSequence().any { it.hasSelection }

/**
 * Returns null rather than false for dates of different kinds, so callers test == true to reject
 * both cases.
 */
private fun PartialDate.compareDates(other: PartialDate): Boolean? =
    when {
        this is PartialDate.Year && other is PartialDate.Year -> this <= other
        this is PartialDate.YearMonth && other is PartialDate.YearMonth -> this <= other
        this is PartialDate.YearMonthDay && other is PartialDate.YearMonthDay -> this <= other
        else -> null
    }

private fun isValidRange(min: Int, max: Int): Boolean =
    min <= max

private fun YearRange.isValidYearRange(): Boolean =
    isValidRange(min, max)

/**
 * A checkbox yields its option as it is, because callers filter by hasSelection first. Range items
 * yield a copy of their option with the chosen range, or nothing when none is chosen. Groups yield
 * their selected options, flattened, and never the group itself.
 */
private fun FilterItem.toFilterSequence(): Sequence<FilterOption2> =
    when (this) {
        is FilterItem.SelectableItem -> sequenceOf(data)
        is FilterItem.YearRangeItem -> currentRange?.let { range ->
            sequenceOf(data.copy(range = range))
        } ?: emptySequence()
        is FilterItem.DateRangeItem -> selectedRange?.let {
            sequenceOf(data.copy(range = it))
        } ?: emptySequence()
        is FilterItem.GroupItem -> options
            .asSequence()
            .filter { it.hasSelection }
            .map { it.toFilterSequence() }
            .flatten()
    }

// Rebuilds this date with the precision of the template.
private fun PartialDate.rebaseDate(
    template: PartialDate,
): PartialDate? {
    // Missing parts are passed as null, so rebasing to a finer template fails: Year(2020) against
    // a YearMonth template gives null. A coarser template simply drops the extra parts.
    return when (val targetDate = this) {
        is PartialDate.Year -> buildDate(
            template,
            targetDate.year,
            null,
            null,
        )
        is PartialDate.YearMonth -> buildDate(
            template,
            targetDate.year,
            targetDate.month,
            null,
        )
        is PartialDate.YearMonthDay -> buildDate(
            template,
            targetDate.year,
            targetDate.month,
            targetDate.day,
        )
    }
}

/**
 * Output order follows the items, and within groups it follows the options.
 */
internal fun List<FilterItem>.getActiveFilters(): List<FilterOption2> =
    asSequence()
        .filter { it.hasSelection }
        .flatMap { filter -> filter.toFilterSequence() }
        .toList()

// Parses a "min~max" value into a date range with the precision of filterDate.
private fun FilterQueryParameter.toDateRange(filterDate: PartialDate): FilterDateRange<PartialDate>? {
    val values = value.split("~")
    // Anything other than exactly one tilde is rejected, such as "2020~2021~2022" or a value with
    // no tilde.
    if (values.size != 2) return null
    val minDate = values[0].parseDate(filterDate)
    val maxDate = values[1].parseDate(filterDate)
    // Both ends are parsed with the item's template. "2020-01~2020-03" on a YearMonth item gives
    // that range, while on a Year item each end becomes Year(2020) and the range is still valid.
    return if (minDate != null && maxDate != null && minDate.compareDates(maxDate) == true) {
        FilterDateRange(minDate, maxDate)
    } else {
        null
    }
}

// Parses a "min-max" value into a year range.
private fun FilterQueryParameter.toYearRange(): YearRange? {
    val parts = try {
        value.splitToSequence("-").map { it.toInt() }.toList()
    } catch (e: NumberFormatException) {
        return null
    }
    val min = parts.getOrNull(0)
    val max = parts.getOrNull(1)
    // Only the first two parts are used. "1990-2000" and "1990-2000-5" both give 1990 to 2000,
    // while "2000-1990" and "1990" give null.
    return if (min != null && max != null && isValidRange(min, max)) YearRange(min, max) else null
}
