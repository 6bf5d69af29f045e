package com.evtetec.api.unison.raw

/**
 * Indicates the type of a date.
 */
enum class DateType(val value: String) {

    PUBLICATION("publication"),

    MODIFIED("modified"),

    /**
     * Unlike the other values, this one contains spaces and a hyphen.
     */
    ISO("ISO-9660 date")
}
