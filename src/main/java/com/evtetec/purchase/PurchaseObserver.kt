/*
 * Defines how to stream purchase sets and errors, with callbacks that report restored purchases or
 * purchases that failed, with an optional throwable.
 */
package com.evtetec.purchase

import io.reactivex.Observable

interface PurchaseObserver<P : PurchaseRecord> {
    fun observePurchases(): Observable<Set<P>>
    fun observeErrors(): Observable<PurchaseState.Error>
    fun onPurchasesRestored(purchases: Set<P>)
    fun onPurchasesFailed(purchases: Set<P>, throwable: Throwable?)
}
