/*
 * Writes every entity in a collection through the receiver's write, with consumeAll combining the
 * results.
 */
package com.evtetec.store

import com.evtetec.extension.rx.consumeAll
import io.reactivex.Completable

fun <T : Any> EntityWriter<T>.writeAll(entities: Collection<T>): Completable =
    entities.consumeAll(this::write)
