/*
 * Base for request parameters: a subclass supplies the raw map through buildParams and the
 * filtering switch through useFiltering, and both throw here unless overridden. filteredParams
 * passes the built map through filterNotNullValues. toPairs renders each entry as a string pair
 * and, when filtering is on, skips entries that are null or print as empty.
 */
package com.evtetec.media.datasource.source

import com.evtetec.media.common.utils.filterNotNullValues

open class MediaItemParams(val pathId: String? = null, open val type: String? = null, private val headers: Map<String, String> = emptyMap()) {

    private val defaultFiltering: Boolean = true
    private val extras = mutableMapOf<String, Any?>()

    protected open fun buildParams(): Map<String, Any?> {
        throw NullPointerException()
    }

    fun filteredParams(): Map<String, Any?> = buildParams().filterNotNullValues()

    fun toPairs(): Sequence<Pair<String, String>> = mapEntries { it.toStringPair() }

    /**
     * buildParams runs again on every call, so each toPairs call reflects the subclass's current
     * values.
     */
    private fun mapEntries(map: (Map.Entry<String, Any?>) -> Pair<String, String>): Sequence<Pair<String, String>> = buildParams().asSequence().filter { it.shouldInclude() }.map(map)

    // With filtering on, entries whose value is null or renders as an empty string are skipped.
    private fun Map.Entry<String, Any?>.shouldInclude(): Boolean = !useFiltering() || (value != null && value.toString().isNotEmpty())

    protected open fun useFiltering(): Boolean {
        throw NullPointerException()
    }

    /**
     * A null value becomes the text "null" here, which can only happen when filtering is off.
     */
    private fun Map.Entry<String, Any?>.toStringPair(): Pair<String, String> = key to value.toString()
}
