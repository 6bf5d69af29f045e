/*
 * Keeps models in an in-memory Android LruCache, keyed by an id derived from each model, behind
 * the Rx Storage contract.
 */
package com.evtetec.store

import android.util.LruCache
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class LruCacheStorage<Model : Any, Identifier : Any>(
    maximumSize: Int,
    private val identifier: (Model) -> Identifier
) : Storage<Model, Identifier> {
    private val lruCache: LruCache<Identifier, Model> = LruCache(maximumSize)

    override fun get(id: Identifier): Maybe<Model> = Maybe.create {
        val featureModel = lruCache[id]
        // A miss completes empty rather than erroring; nothing is signalled once the subscriber
        // has disposed.
        if (it.isDisposed.not()) {
            if (featureModel != null) it.onSuccess(featureModel)
            else it.onComplete()
        }
    }

    override fun put(element: Model): Completable = Completable.fromAction {
        lruCache.put(identifier(element), element)
    }

    /**
     * A hit maps to true and an empty result to false.
     */
    override fun contains(id: Identifier): Single<Boolean> =
        get(id).map { true }.defaultIfEmpty(false).toSingle()
}
