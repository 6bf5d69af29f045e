package com.evtetec.cuento.compose.theme.components

import androidx.compose.runtime.Immutable

/** Represents a predicate (boolean-valued function) of one argument. */
@Immutable
fun interface Predicate<in T : Any> {
    /**
     * Marked fun interface so a lambda can be passed, and operator so a predicate is called as
     * p(value).
     */
    operator fun invoke(t: T): Boolean
}
