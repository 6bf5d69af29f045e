/*
 * Models one entry of the progress list as a closed set of subtypes, each passing its fixed
 * ProgressType to the base constructor so callers can branch on either the type or the subclass.
 * Every variant exposes contentId and a nullable parent. With the generated adapters, an absent
 * origin, originId or hidden key falls back to null, null and false. Invalid is a singleton
 * placeholder.
 */
package com.evtetec.api.unison.raw.progress

import com.squareup.moshi.JsonClass

/**
 * Class for Progress item in the progress response list
 */
sealed class Progress(val type: ProgressType) {

    /**
     * Each data subtype overrides this as a constructor property, while Invalid supplies it
     * through a getter.
     */
    abstract val contentId: String
    /**
     * Null when the entry has no parent; Invalid always reports null.
     */
    abstract val parent: Parent?

    @JsonClass(generateAdapter = true)
    data class Completed(
        override val contentId: String,
        val completed: Boolean,
        val postedTime: String,
        override val parent: Parent?,
        val origin: String? = null,
        val originId: String? = null,
        val hidden: Boolean = false
    ) : Progress(ProgressType.COMPLETED)


    /**
     * Fixed and Nested have the same fields, a position string plus an Int total, and differ only
     * in the type they pass up.
     */
    @JsonClass(generateAdapter = true)
    data class Fixed(
        override val contentId: String,
        val completed: Boolean,
        val postedTime: String,
        override val parent: Parent?,
        val position: String,
        val total: Int,
        val origin: String? = null,
        val originId: String? = null,
        val hidden: Boolean = false
    ) : Progress(ProgressType.FIXED)

    /**
     * Percent carries position as a Double and has no total field.
     */
    @JsonClass(generateAdapter = true)
    data class Percent(
        override val contentId: String,
        val completed: Boolean,
        val postedTime: String,
        override val parent: Parent?,
        val position: Double,
        val origin: String? = null,
        val originId: String? = null,
        val hidden: Boolean = false
    ) : Progress(ProgressType.PERCENT)

    @JsonClass(generateAdapter = true)
    data class Nested(
        override val contentId: String,
        val completed: Boolean,
        val postedTime: String,
        override val parent: Parent?,
        val position: String,
        val total: Int,
        val origin: String? = null,
        val originId: String? = null,
        val hidden: Boolean = false
    ) : Progress(ProgressType.NESTED)

    /**
     * Shaped like Fixed, but total is a Long, so counts beyond the Int range fit.
     */
    @JsonClass(generateAdapter = true)
    data class TimeInterval(
        override val contentId: String,
        val completed: Boolean,
        val postedTime: String,
        override val parent: Parent?,
        val position: String,
        val total: Long,
        val origin: String? = null,
        val originId: String? = null,
        val hidden: Boolean = false
    ) : Progress(ProgressType.TIME_INTERVAL)
    
    /**
     * Singleton entry whose contentId is the INVALID type's value and whose parent is null.
     */
    object Invalid : Progress(ProgressType.INVALID) {
        override val contentId: String
            get() = INVALID_VALUE
        override val parent: Parent?
            get() = NO_PARENT
        // The contentId getter reads this at access time, so it is already set even though it is
        // declared below the override.
        private val INVALID_VALUE = type.value
        private val ZERO_POSITION = "0"
        private val NO_PARENT: Parent? = null
    }
}
