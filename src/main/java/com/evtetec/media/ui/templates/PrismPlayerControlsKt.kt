/*
 * Builds a player controls object once per composition by applying a builder lambda, and adds a
 * list helper that appends a value only when it is not null.
 */
package com.evtetec.media.ui.templates

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal fun <T : Any> MutableList<T>.addNonNull(elem: T?) = elem?.let { add(it) }

@Composable
fun rememberPrismPlayerControls(builder: PrismPlayerControlsBuilder.() -> Unit): PrismPlayerControls {
    return remember {
        PrismPlayerControlsBuilder()
            .apply(builder)
            .build()
    }
}
