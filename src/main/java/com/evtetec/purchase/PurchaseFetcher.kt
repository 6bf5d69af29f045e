/*
 * Defines how to fetch a set of purchase records as an Observable stream.
 */
package com.evtetec.purchase

import io.reactivex.Observable

interface PurchaseFetcher<P : PurchaseRecord> {
    fun fetchPurchases(): Observable<Set<P>>
}
