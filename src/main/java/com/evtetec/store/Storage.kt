/*
 * Declares persistence by id: a lookup that may come back empty, an insertion and a membership
 * check.
 */
package com.evtetec.store

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface Storage<Model : Any, Identifier> {
    fun get(id: Identifier): Maybe<Model>
    fun put(element: Model): Completable
    fun contains(id: Identifier): Single<Boolean>
}
