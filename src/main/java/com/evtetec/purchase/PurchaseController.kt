/*
 * Defines how to start a purchase from an Activity, restore purchases and stream the resulting
 * PurchaseState values.
 */
package com.evtetec.purchase

import android.app.Activity
import io.reactivex.Observable

interface PurchaseController<in P> {
    fun launch(activity: Activity)
    fun restore()
    fun observeResults(): Observable<PurchaseState>
}
