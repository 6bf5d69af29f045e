/*
 * Turns layout facets into filter options, chosen by selectionType. A toggle becomes a
 * SimpleOption, dateRange a YearRangeOption, extendedDateRange a DateRangeOption, and group a
 * GroupOption of nested choices. Each facet or option passes through a small adapter that picks
 * out its id, text, queryName and range. The adapter then calls a shared builder that returns null
 * on any missing or invalid field. mapNotNull discards those nulls, so malformed or unknown facets
 * drop out of the list without an error.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.entity.layout.Facet
import com.evtetec.api.unison.entity.layout.FacetOption
import com.evtetec.api.unison.entity.layout.FacetRange
import com.evtetec.extension.nullIfBlank
import com.evtetec.extension.toIntOrNull
import com.evtetec.model.core.FilterDateRange
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.core.PartialDate
import com.evtetec.model.core.YearRange

fun List<Facet>.mapFacets(): List<FilterOption2> {
    return mapNotNull { mapFacet(it) }
}

/**
 * Any other selectionType, including null, yields null, and the facet is left out.
 */
private fun mapFacet(facet: Facet): FilterOption2? {
    return when (facet.selectionType) {
        "toggle" -> mapToggleFacet(facet)
        "group" -> mapGroupFacet(facet)
        "dateRange" -> mapDateFacet(facet)
        "extendedDateRange" -> mapExtendedDateFacet(facet)
        else -> null
    }
}

/**
 * A missing id falls back to the facet's hash code as a string; the other adapters do the same.
 */
private fun mapToggleFacet(facet: Facet): FilterOption2.SimpleOption? {
    return buildToggleFilter(
        filterId = facet.id ?: facet.hashCode().toString(),
        filterTitle = facet.text,
        filterQueryName = facet.queryName
    )
}

private fun mapToggleOption(facetOption: FacetOption): FilterOption2.SimpleOption? {
    return buildToggleFilter(
        filterId = facetOption.id ?: facetOption.hashCode().toString(),
        filterTitle = facetOption.text,
        filterQueryName = facetOption.queryName
    )
}

private fun mapExtendedDateFacet(facet: Facet): FilterOption2.DateRangeOption? {
    return buildRangeFilter(
        id = facet.id ?: facet.hashCode().toString(),
        text = facet.text,
        filterQueryName = facet.queryName,
        filterConfiguration = facet.configuration.orEmpty(),
        filterRange = facet.range
    )
}

private fun mapExtendedDateOption(facetOption: FacetOption): FilterOption2.DateRangeOption? {
    return buildRangeFilter(
        id = facetOption.id ?: facetOption.hashCode().toString(),
        text = facetOption.text,
        filterQueryName = facetOption.queryName,
        filterConfiguration = facetOption.configuration.orEmpty(),
        filterRange = facetOption.range
    )
}

private fun mapGroupFacet(facet: Facet): FilterOption2.GroupOption? {
    // A title that nullIfBlank turns into null drops the whole group.
    val title = facet.text.nullIfBlank() ?: return null
    // Options that fail to map are skipped. If none remain, or the facet has no options, the group
    // itself is dropped.
    val options =
        facet.options?.mapNotNull { option -> mapFacetOption(option) }?.takeIf { it.isNotEmpty() }
    return options?.let { FilterOption2.GroupOption(title = title, options = it) }
}

/**
 * There is no "group" branch here, so groups cannot nest; unknown types map to null and are
 * skipped.
 */
private fun mapFacetOption(facetOption: FacetOption): FilterOption2.ChoiceOption? {
    return when (facetOption.selectionType) {
        "toggle" -> mapToggleOption(facetOption)
        "dateRange" -> mapDateOption(facetOption)
        "extendedDateRange" -> mapExtendedDateOption(facetOption)
        else -> null
    }
}

private fun mapDateFacet(facet: Facet): FilterOption2.YearRangeOption? {
    return buildDateRangeFilter(
        filterId = facet.id ?: facet.hashCode().toString(),
        filterTitle = facet.text,
        filterQueryName = facet.queryName,
        range = facet.range
    )
}

private fun mapDateOption(facetOption: FacetOption): FilterOption2.YearRangeOption? {
    return buildDateRangeFilter(
        filterId = facetOption.id ?: facetOption.hashCode().toString(),
        filterTitle = facetOption.text,
        filterQueryName = facetOption.queryName,
        range = facetOption.range
    )
}

private fun buildToggleFilter(
    filterId: String,
    filterTitle: String?,
    filterQueryName: String?
): FilterOption2.SimpleOption? {
    val title = filterTitle.nullIfBlank() ?: return null
    val queryName = filterQueryName.nullIfBlank() ?: return null
    return FilterOption2.SimpleOption(id = filterId, title = title, queryName = queryName)
}

private fun buildDateRangeFilter(
    filterId: String,
    filterTitle: String?,
    filterQueryName: String?,
    range: FacetRange?
): FilterOption2.YearRangeOption? {
    val title = filterTitle.nullIfBlank() ?: return null
    val queryName = filterQueryName.nullIfBlank() ?: return null
    // Both bounds must convert to Int, and min must be strictly below max. For example, "1990" and
    // "2020" give YearRange(1990, 2020), while "2020" and "2020" give null.
    val min = range?.min?.toIntOrNull() ?: return null
    val max = range.max.toIntOrNull() ?: return null
    if (min >= max) return null
    return FilterOption2.YearRangeOption(
        id = filterId,
        title = title,
        queryName = queryName,
        range = YearRange(min = min, max = max)
    )
}

private fun buildRangeFilter(
    id: String,
    text: String?,
    filterQueryName: String?,
    filterConfiguration: String,
    filterRange: FacetRange?
): FilterOption2.DateRangeOption? {
    val title = text.nullIfBlank() ?: return null
    val queryName = filterQueryName.nullIfBlank() ?: return null
    // A missing range, or one that buildFacetRange rejects, drops the option.
    val range = filterRange?.let { buildFacetRange(it, filterConfiguration) }
    return if (range == null) null else FilterOption2.DateRangeOption(
        id = id,
        title = title,
        queryName = queryName,
        range = range
    )
}

private fun buildFacetRange(
    range: FacetRange,
    filterConfiguration: String
): FilterDateRange<PartialDate>? {
    val min = parseFacetValue(range.min, filterConfiguration)
    val max = parseFacetValue(range.max, filterConfiguration)
    // Both bounds must parse, and compareFacetValues must return true. So min must be the same
    // PartialDate kind as max and lie strictly before it.
    return if (min == null || max == null || compareFacetValues(min, max) != true) {
        null
    } else {
        FilterDateRange(min, max)
    }
}

/**
 * Returns null for mixed kinds, such as a Year against a YearMonth, and the caller treats that as
 * invalid.
 */
private fun compareFacetValues(facetValue: PartialDate, other: PartialDate): Boolean? {
    return when {
        facetValue is PartialDate.Year && other is PartialDate.Year -> facetValue < other
        facetValue is PartialDate.YearMonth && other is PartialDate.YearMonth -> facetValue < other
        facetValue is PartialDate.YearMonthDay && other is PartialDate.YearMonthDay -> facetValue < other
        else -> null
    }
}

private fun parseFacetValue(value: String, filterConfiguration: String): PartialDate? {
    return try {
        // Splits on hyphens and parses every part. Any non-numeric or empty part throws
        // NumberFormatException, which is caught below and gives null. Parts after the third are
        // ignored.
        val tokens = value.splitToSequence("-").map { Integer.parseInt(it) }.toList()
        val year = tokens.getOrNull(0)
        val month = tokens.getOrNull(1)
        val day = tokens.getOrNull(2)
        // Branches are tried in order, and contains is case-sensitive. A configuration containing
        // "year" yields a Year even when the value has a month, while "monthYear" and
        // "dayMonthYear" do not contain lowercase "year". For example, "2021-03" gives
        // YearMonth(2021, 3) with "monthYear", Year(2021) with "year", and null with an empty
        // configuration.
        when {
            filterConfiguration.contains("year") && year != null ->
                PartialDate.Year(year = year)

            filterConfiguration.contains("monthYear") && year != null && month != null ->
                PartialDate.YearMonth(year = year, month = month)

            filterConfiguration.contains("dayMonthYear") && year != null && month != null && day != null ->
                PartialDate.YearMonthDay(year = year, month = month, day = day)

            else -> null
        }
    } catch (exception: NumberFormatException) {
        null
    }
}
