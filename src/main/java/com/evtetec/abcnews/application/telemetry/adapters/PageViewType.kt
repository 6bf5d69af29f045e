package com.evtetec.abcnews.application.telemetry.adapters

/**
 * Enum describing the type of page view for telemetry tracking.
 */
enum class PageViewType(val value: String) {
    /**
     * These strings are sent verbatim as page_view_type, so renaming them changes the reported
     * values.
     */
    IN_FOCUS("In Focus"),
    CARD("Card");

    /**
     * Converts to an attribute pair for telemetry reporting.
     */
    fun toAttributePair(): Pair<String, String> = "page_view_type" to value
}
