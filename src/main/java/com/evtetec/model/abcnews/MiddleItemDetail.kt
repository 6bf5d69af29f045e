/*
 * Holds one reading as a value string with an optional title.
 */
package com.evtetec.model.abcnews

import androidx.compose.runtime.Immutable

@Immutable
data class MiddleItemDetail(
    val title: String?,
    val value: String
)
