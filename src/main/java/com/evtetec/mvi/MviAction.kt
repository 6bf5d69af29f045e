/*
 * Defines a no-argument callback that is called like a function.
 */
package com.evtetec.mvi

fun interface MviAction {
    operator fun invoke()
}
