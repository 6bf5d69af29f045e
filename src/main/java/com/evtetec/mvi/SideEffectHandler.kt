package com.evtetec.mvi

/**
 * Callback for handling a side effect.
 */
fun interface SideEffectHandler {

    /**
     * Takes a side effect as its parameter.
     */
    fun consume(sideEffect: SideEffect)
}
