/*
 * Holds a single mutable value in a data class so it can be reassigned in place.
 */
package com.evtetec.prism.cards.compose.ui.lists

public data class Value<T>(public var value: T)
