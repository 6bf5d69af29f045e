/*
 * Describes either the first page, with an optional focused component id, or a later page with a
 * count that defaults to 0.
 */
package com.evtetec.componentfeed.data

sealed interface PageRequest {
    data class Initial(val focusedComponentId: String? = null) : PageRequest
    data class NonInitial(val page: String, val count: Int = 0) : PageRequest
}
