package com.evtetec.purchase

import com.evtetec.purchase.model.Purchase
import io.reactivex.s

/**
 * Holds nothing: the restore and failure callbacks ignore their input, so repeated calls change no
 * state.
 */
class EmptyPurchaseRepository : PurchaseRepository {
    override fun fetchPurchases() = s.g0<Set<Purchase>>()
    override fun observePurchases() = s.g0<Set<Purchase>>()
    override fun observeErrors() = s.g0<PurchaseState.Error>()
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
