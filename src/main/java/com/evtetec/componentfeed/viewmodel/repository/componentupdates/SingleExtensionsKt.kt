/*
 * Turns a nullable Observable into a non-null one, using an empty Observable in place of null.
 */
package com.evtetec.componentfeed.viewmodel.repository.componentupdates

import io.reactivex.Observable

fun <T> Observable<T>?.orEmpty(): Observable<T> = ifNullEmpty()

private fun <T> Observable<T>?.ifNullEmpty(): Observable<T> = this ?: (Observable.empty<T>())
