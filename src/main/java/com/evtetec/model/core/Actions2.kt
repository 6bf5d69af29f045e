/*
 * Optional action fields for content; toString labels the value "Actions", not "Actions2".
 */
package com.evtetec.model.core

data class Actions2(
    val tap: Tap2? = null,
    val inline: List<InlineAction>? = null,
    val type: String? = null,
    val invocation: String? = null,
    val icon: String? = null
) {
    override fun toString(): String =
        "Actions(tap=$tap, inline=$inline, type=$type, invocation=$invocation, icon=$icon)"
}
