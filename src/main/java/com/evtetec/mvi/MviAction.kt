package com.evtetec.mvi

interface MviAction {
    /**
     * Runs the action; it takes no arguments and returns nothing.
     */
    operator fun invoke()
}
