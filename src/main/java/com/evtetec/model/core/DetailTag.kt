package com.evtetec.model.core

/**
 * format and quantity are private, yet still count in equals, hashCode, toString and copy.
 */
data class DetailTag(
    private val format: String?,
    private val quantity: Int?,
    val title: String?,
    val type: String?,
    val dateFormat: String?
)

/** The name some callers use for [DetailTag]. */
typealias DetailTag2 = DetailTag
