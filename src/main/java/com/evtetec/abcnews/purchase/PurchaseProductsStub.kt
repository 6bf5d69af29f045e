/*
 * Implements PurchaseObserver<Purchase> without real behavior: both observe methods return
 * unsupportedOperationObservable, and both callbacks call unsupportedOperation.
 */
package com.evtetec.abcnews.purchase

import com.evtetec.purchase.PurchaseObserver
import com.evtetec.purchase.PurchaseState
import com.evtetec.purchase.model.Purchase
import com.evtetec.throwable.unsupportedOperation
import com.evtetec.throwable.unsupportedOperationObservable
import io.reactivex.Observable

/**
 * A stub whose streams report every operation as unsupported.
 */
class PurchaseProductsStub : PurchaseObserver<Purchase> {
    override fun observePurchases(): Observable<Set<Purchase>> =
        unsupportedOperationObservable()

    override fun observeErrors(): Observable<PurchaseState.Error> =
        unsupportedOperationObservable()

    /**
     * The restored purchases set is ignored.
     */
    override fun onPurchasesRestored(purchases: Set<Purchase>) {
        unsupportedOperation()
    }

    /**
     * The purchases set and the nullable throwable are both ignored.
     */
    override fun onPurchasesFailed(purchases: Set<Purchase>, throwable: Throwable?) {
        unsupportedOperation()
    }
}
