package com.evtetec.purchase

import io.reactivex.s

/**
 * Results form a Set; base PurchaseRecord does not override equals, so it uses identity equality.
 */
interface PurchaseFetcher<P : PurchaseRecord> {
    fun fetchPurchases(): s<Set<P>>
}
