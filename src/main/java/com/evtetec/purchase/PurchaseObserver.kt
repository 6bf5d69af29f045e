package com.evtetec.purchase

import io.reactivex.s

interface PurchaseObserver<P : PurchaseRecord> {
    fun observePurchases(): s<Set<P>>
    fun observeErrors(): s<PurchaseState.Error>
    fun onPurchasesRestored(purchases: Set<P>)
    /**
     * throwable may be null, so a failure can be reported without a cause.
     */
    fun onPurchasesFailed(purchases: Set<P>, throwable: Throwable?)
}
