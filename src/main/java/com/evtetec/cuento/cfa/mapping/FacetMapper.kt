/*
 * Turns raw facets from the API into filter items for the UI. Each facet is routed by its
 * selectionType string. A toggle facet becomes one selectable item, and a group facet becomes a
 * group whose options are routed again into toggle, integer year-range or partial-date-range
 * items. Every builder checks its inputs and returns null on bad data, and the callers drop those
 * nulls with mapNotNull, so malformed entries disappear instead of failing the whole list. Date
 * ranges go through parseDate and isNotAfter, and the option's configuration string drives both.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.Facet
import com.evtetec.api.unison.raw.FacetOption
import com.evtetec.api.unison.raw.FacetRange
import com.evtetec.extension.isTrue
import com.evtetec.extension.toIntOrNull
import com.evtetec.model.core.FilterDateRange
import com.evtetec.model.core.FilterItem
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.core.PartialDate
import com.evtetec.model.core.YearRange

/**
 * Keeps the input order. Facets with an unrecognised selectionType, or that fail validation, are
 * left out, so an empty or all-invalid input gives an empty list.
 */
fun List<Facet>.toFilters(): List<FilterItem> =
    mapNotNull { it.toFacetFilter() }

//region Private Internal Implementation --------------------------------------------------------

private fun Facet.toFacetFilter(): FilterItem? = when (selectionType) {
    "toggle" -> toToggleFilter()
    "group" -> toGroupFilter()

    else -> null
}

/**
 * Delegates to buildFilterOption, so the facet is dropped when its id, text or queryName is blank.
 */
private fun Facet.toToggleFilter(): FilterItem? = buildFilterOption(
    filterId = this.id,
    filterTitle = this.text,
    filterQueryName = this.queryName,
    filterSelected = this.selected
)

/**
 * A group needs non-blank text and at least one option that survives mapping. Options that fail
 * mapping are dropped one by one, and the whole group is discarded when options is null or every
 * option is rejected.
 */
private fun Facet.toGroupFilter(): FilterItem? {
    val text = text.takeUnless { it.isNullOrBlank() } ?: return null

    val options = options?.mapNotNull { it.toOptionFilter() } ?: return null

    if (options.isEmpty()) {
        return null
    }

    return FilterItem.GroupItem(title = text, options = options)
}

/**
 * Options are dispatched by their own selectionType, independent of the parent facet's. Only
 * toggle, dateRange and extendedDateRange are recognised; anything else yields null, which
 * toGroupFilter drops.
 */
private fun FacetOption.toOptionFilter(): FilterItem? = when (selectionType) {
    "toggle" -> toToggleOptionFilter()
    "dateRange" -> toDateRangeFilter()
    "extendedDateRange" -> toExtendedDateRangeFilter()

    else -> null
}

private fun FacetOption.toToggleOptionFilter(): FilterItem.SelectableItem? = buildFilterOption(
    filterId = this.id,
    filterTitle = this.text,
    filterQueryName = this.queryName,
    filterSelected = this.selected
)

/**
 * dateRange options become whole-number year ranges. A null id is replaced by the option's
 * hashCode as text, so the item always has an id.
 */
private fun FacetOption.toDateRangeFilter(): FilterItem.YearRangeItem? = buildIntRangeFilter(
    filterId = id ?: hashCode().toString(),
    filterTitle = this.text,
    filterQueryName = this.queryName,
    filterRange = this.range,
    filterSelectedRange = this.selectedRange
)

/**
 * The configuration string picks the date precision. A null configuration becomes empty, which
 * matches no branch in parseDate, so the range fails and the option is dropped.
 */
private fun FacetOption.toExtendedDateRangeFilter(): FilterItem.DateRangeItem? = buildRangeFilter(
    filterId = id ?: hashCode().toString(),
    filterTitle = this.text,
    filterQueryName = this.queryName,
    filterConfiguration = this.configuration.orEmpty(),
    filterRange = this.range,
    filterSelectedRange = this.selectedRange
)

/**
 * Builds a toggle filter; returns null when the id, title or queryName is blank.
 */
private fun buildFilterOption(
    filterId: String?,
    filterTitle: String?,
    filterQueryName: String?,
    filterSelected: Boolean?
): FilterItem.SelectableItem? {
    // Blank strings are treated like null, so whitespace-only values also reject the option.
    val title = filterTitle.takeUnless { it.isNullOrBlank() }
    val id = filterId.takeUnless { it.isNullOrBlank() }
    val queryName = filterQueryName.takeUnless { it.isNullOrBlank() }

    if (title == null || id == null || queryName == null) {
        return null
    }

    val option = FilterOption2.SimpleOption(id = id, title = title, queryName = queryName)
    return FilterItem.SelectableItem(data = option, selected = filterSelected.isTrue())
}

/**
 * Builds a date range filter; returns null when the title or queryName is blank or the range is invalid.
 */
private fun buildRangeFilter(
    filterId: String,
    filterTitle: String?,
    filterQueryName: String?,
    filterConfiguration: String,
    filterRange: FacetRange?,
    filterSelectedRange: FacetRange?
): FilterItem.DateRangeItem? {
    val title = filterTitle.takeUnless { it.isNullOrBlank() }
    val queryName = filterQueryName.takeUnless { it.isNullOrBlank() }
    val range = parseDateRange(filterRange, filterConfiguration)
    // A selected range that fails to parse or is out of order just becomes null; only the full
    // range is required.
    val selectedRange = parseDateRange(filterSelectedRange, filterConfiguration)

    if (title == null || queryName == null || range == null) {
        return null
    }

    val option = FilterOption2.DateRangeOption(
        id = filterId,
        title = title,
        queryName = queryName,
        range = range
    )
    return FilterItem.DateRangeItem(data = option, selectedRange = selectedRange)
}

/**
 * Builds an integer-based year range filter; returns null when the title or queryName is blank
 * or the range is missing or not ascending.
 */
private fun buildIntRangeFilter(
    filterId: String,
    filterTitle: String?,
    filterQueryName: String?,
    filterRange: FacetRange?,
    filterSelectedRange: FacetRange?
): FilterItem.YearRangeItem? {
    val title = filterTitle.takeUnless { it.isNullOrBlank() }
    val queryName = filterQueryName.takeUnless { it.isNullOrBlank() }
    // Ends that are missing or not integers come out null here, which rejects the option below.
    val rangeMin = filterRange?.min?.toIntOrNull()
    val rangeMax = filterRange?.max?.toIntOrNull()
    val selectedRangeMin = filterSelectedRange?.min?.toIntOrNull()
    val selectedRangeMax = filterSelectedRange?.max?.toIntOrNull()

    // The full range must be strictly ascending: min 1990 and max 2020 pass, but min 2020 and max
    // 2020 drop the option.
    if (title == null || queryName == null || rangeMin == null || rangeMax == null || rangeMin >= rangeMax) {
        return null
    }

    val range = YearRange(min = rangeMin, max = rangeMax)
    val option = FilterOption2.YearRangeOption(
        id = filterId,
        title = title,
        queryName = queryName,
        range = range
    )
    // The selected range is kept only when both ends parse as integers. No ordering or containment
    // in the full range is required of it.
    val selectedRange = if (selectedRangeMin != null && selectedRangeMax != null) {
        YearRange(min = selectedRangeMin, max = selectedRangeMax)
    } else null
    return FilterItem.YearRangeItem(data = option, currentRange = selectedRange)
}

/**
 * Returns whether date1 is not after date2, or null when the dates are of different types.
 */
private fun isNotAfter(date1: PartialDate, date2: PartialDate): Boolean? {
    // Comparison uses <= on the matching subtype, so each PartialDate subtype must be comparable
    // with itself. Equal dates count as not after.
    return when {
        date1 is PartialDate.Year && date2 is PartialDate.Year ->
            date1 <= date2

        date1 is PartialDate.YearMonth && date2 is PartialDate.YearMonth ->
            date1 <= date2

        date1 is PartialDate.YearMonthDay && date2 is PartialDate.YearMonthDay ->
            date1 <= date2

        else -> null
    }
}

/**
 * Parses both ends of the range; null unless both parse and min is not after max.
 */
private fun parseDateRange(range: FacetRange?, filterConfiguration: String): FilterDateRange<PartialDate>? {
    // Both ends are parsed with the same configuration, and for a given configuration parseDate
    // can produce only one subtype. So a successful pair always shares a subtype here.
    val min = range?.let { parseDate(it.min, filterConfiguration) }
    val max = range?.let { parseDate(it.max, filterConfiguration) }

    // If either is null or can't be compared (different types), return null
    return if (min != null && max != null && isNotAfter(min, max) == true) {
        // Example: min "2019-03" and max "2021-01" with configuration "monthYear" give a range
        // from YearMonth(2019, 3) to YearMonth(2021, 1). Swapping them fails the check and the
        // result is null.
        FilterDateRange(min = min, max = max)
    } else null
}

/**
 * Parses a "-" separated year[-month[-day]] date into the type named by the filter configuration.
 * Returns null when any part is not a number.
 */
private fun parseDate(segmented: String, filterConfiguration: String): PartialDate? {
    val parts = try {
        // Any non-numeric part, including an empty one from a leading, trailing or doubled "-",
        // throws NumberFormatException and yields null. "2021-07" becomes [2021, 7].
        segmented.splitToSequence("-").map { it.toInt() }.toList()
    } catch (e: NumberFormatException) {
        return null
    }

    // A successful parse always has at least one part, so year is non-null. Month and day are null
    // when the string has fewer parts, and parts beyond the third are ignored.
    val year = parts.getOrNull(0)
    val month = parts.getOrNull(1)
    val day = parts.getOrNull(2)

    // Branches are checked in order and contains is case-sensitive. A configuration containing
    // lowercase "year" always gives a Year even when month and day are present, while "monthYear"
    // and "dayMonthYear" do not contain "year" and reach their own branches.
    return when {
        filterConfiguration.contains("year") && year != null -> PartialDate.Year(year)
        // Needs at least two parts; "2021" alone with this configuration yields null.
        filterConfiguration.contains("monthYear") && year != null && month != null ->
            PartialDate.YearMonth(year = year, month = month)
        // Needs three parts, so "2021-07-15" gives YearMonthDay(2021, 7, 15). Month and day values
        // are not range-checked here.
        filterConfiguration.contains("dayMonthYear") && year != null && month != null && day != null ->
            PartialDate.YearMonthDay(year = year, month = month, day = day)
        else -> null
    }
}
//endregion -------------------------------------------------------------------------------------
