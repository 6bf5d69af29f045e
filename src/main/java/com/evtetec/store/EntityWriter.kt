/*
 * Declares writing one entity, with completion signalled as an Rx Completable.
 */
package com.evtetec.store

import io.reactivex.Completable

interface EntityWriter<T : Any> {
    fun write(entity: T): Completable
}
