/*
 * Declares reading one entity by its id, returned as an Rx Single.
 */
package com.evtetec.store

import io.reactivex.Single

interface Reader<T : Any, Identifier> {
    fun get(id: Identifier): Single<T>
}
