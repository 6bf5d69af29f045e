/*
 * Implements PurchaseController<Any> without real behavior: restore and launch call
 * unsupportedOperation, and observeResults returns unsupportedOperationObservable.
 */
package com.evtetec.abcnews.purchase

import android.app.Activity
import com.evtetec.purchase.PurchaseController
import com.evtetec.purchase.PurchaseState
import com.evtetec.throwable.unsupportedOperation
import com.evtetec.throwable.unsupportedOperationObservable
import io.reactivex.Observable

/**
 * A stub that reports every operation as unsupported.
 */
class PurchaseActivityStub : PurchaseController<Any> {
    override fun restore() {
        unsupportedOperation()
    }

    override fun observeResults(): Observable<PurchaseState> =
        unsupportedOperationObservable()

    /**
     * The activity argument is ignored.
     */
    override fun launch(activity: Activity) {
        unsupportedOperation()
    }
}
