/*
 * Shares one cached Completable among all subscribers. When the source fails, the cache is rebuilt
 * so that a later subscriber runs the initialization again, and swallowException decides whether
 * that failure completes instead.
 */
package com.evtetec.core

import io.reactivex.Completable

/**
 * Shared cached [Completable] that is rebuilt when its source fails.
 */
class ResettableCache internal constructor(
        private val swallowException: Boolean,
        private val initializationFunction: () -> Completable,
) {
    private var cachedSource = buildCache()

    /**
     * Deferred so each subscription reads the current cache and picks up any rebuild.
     */
    fun getCachedSource() = Completable.defer { cachedSource }

    fun reset() {
        cachedSource = buildCache()
    }

    private fun buildCache(): Completable {
        return initializationFunction().onErrorComplete {
            reset()
            swallowException
        }.cache()
    }
}
