/*
 * An action string with an optional title and icon; toString prints it as Inline.
 */
package com.evtetec.model.core

import androidx.compose.runtime.Immutable

@Immutable
data class InlineAction(
    val action: String,
    val title: String?,
    val icon: String?,
) {
    override fun toString(): String = "Inline(action=$action, title=$title, icon=$icon)"
}
