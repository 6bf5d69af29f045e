/*
 * Returns the receiver, or zero when the receiver is null.
 */
package com.evtetec.extension

fun Int?.orZero() = this ?: 0
