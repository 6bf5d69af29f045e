/*
 * A PurchaseRepository that produces nothing: every stream completes at once without items, and
 * the restore and failure callbacks ignore their input.
 */
package com.evtetec.purchase

import com.evtetec.purchase.model.Purchase
import io.reactivex.Observable

class EmptyPurchaseRepository : PurchaseRepository {
    /**
     * Subscribers receive onComplete straight away and never a set of purchases.
     */
    override fun fetchPurchases() = Observable.empty<Set<Purchase>>()
    override fun observePurchases() = Observable.empty<Set<Purchase>>()
    override fun observeErrors() = Observable.empty<PurchaseState.Error>()
    override fun onPurchasesRestored(purchases: Set<Purchase>) {
        //no-op
    }

    override fun onPurchasesFailed(
        purchases: Set<Purchase>,
        throwable: Throwable?
    ) {
        //no-op
    }
}
