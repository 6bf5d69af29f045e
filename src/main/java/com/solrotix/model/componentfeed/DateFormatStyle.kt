/*
 * Two date display styles, each paired with a lowercase string form.
 */
package com.solrotix.model.componentfeed

enum class DateFormatStyle(val format: String) {
    RELATIVE("relative"),
    FORMATTED("formatted")
}
