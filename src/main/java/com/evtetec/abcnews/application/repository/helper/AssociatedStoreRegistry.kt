/*
 * Keeps a set of store write functions and runs each of them on the same Associated payload,
 * merging the results into one Completable.
 */
package com.evtetec.abcnews.application.repository.helper

import com.evtetec.api.unison.raw.Associated
import io.reactivex.Completable

class AssociatedStoreRegistry {
    private val storeFunctions: MutableSet<(Associated) -> Completable> = mutableSetOf()

    fun addStore(store: (Associated) -> Completable) {
        storeFunctions.add(store)
    }

    /**
     * An error from any store is turned into completion.
     */
    fun mergeStores(associated: Associated): Completable =
        storeFunctions
            .asSequence()
            .map { it.invoke(associated) }
            .asIterable()
            .let(Completable::merge)
            .onErrorComplete()
}
