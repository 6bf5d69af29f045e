package com.evtetec.model.core

/**
 * SDK_NOT_INITIALIZED and ERROR are neither opt-in nor opt-out, so callers handle them separately.
 */
enum class ConsentState2 {
    SDK_NOT_INITIALIZED,
    OPT_OUT,
    OPT_IN,
    ERROR
}

/** The name some callers use for [ConsentState2]. */
typealias ConsentState = ConsentState2
