package com.evtetec.abcnews.purchase

import com.evtetec.purchase.PurchaseObserver
import com.evtetec.purchase.PurchaseState
import com.evtetec.purchase.model.Purchase
import com.evtetec.throwable.unsupportedOperationObservable
import io.reactivex.s

/**
 * A stub whose streams report every operation as unsupported.
 */
class PurchaseProductsStub : PurchaseObserver<Purchase> {
    /**
     * Neither stream carries real purchases or errors. Both come from
     * unsupportedOperationObservable.
     */
    override fun observePurchases(): s<Set<Purchase>> =
        unsupportedOperationObservable()

    override fun observeErrors(): s<PurchaseState.ErrorState> =
        unsupportedOperationObservable()
}
