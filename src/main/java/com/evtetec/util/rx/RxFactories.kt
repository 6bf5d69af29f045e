/*
 * Turns plain subscribe callbacks into a Completable or a Single. Any Throwable that the callback
 * throws while subscribing is caught and handed to the emitter's tryError or tryOnError extension,
 * so it becomes an error signal instead of escaping Completable.create or Single.create.
 */
package com.evtetec.util.rx

import com.evtetec.extension.rx.tryError
import com.evtetec.extension.rx.tryOnError
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

fun toCompletable(onSubscribe: CompletableOnSubscribe): Completable = Completable.create { subscribeCompletable(onSubscribe, it) }

private fun subscribeCompletable(onSubscribe: CompletableOnSubscribe, it: CompletableEmitter) {
  try {
    onSubscribe.subscribe(it)
  } catch (t: Throwable) {
    it.tryError(t)
  }
}

fun <T> toSingle(onSubscribe: SingleOnSubscribe<T>): Single<T> = Single.create { subscribeSingle(onSubscribe, it) }

private fun <T> subscribeSingle(onSubscribe: SingleOnSubscribe<T>, it: SingleEmitter<T>) {
  try {
    onSubscribe.subscribe(it)
  } catch (t: Throwable) {
    it.tryOnError(t)
  }
}
