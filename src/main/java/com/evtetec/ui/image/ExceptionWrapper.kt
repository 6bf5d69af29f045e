/*
 * Function object that wraps any throwable in a WrappedException.
 */
package com.evtetec.ui.image

object ExceptionWrapper : (Throwable) -> WrappedException {
    override fun invoke(throwable: Throwable): WrappedException {
        return WrappedException(throwable)
    }
}
