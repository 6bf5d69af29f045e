/*
 * Reports a fixed entitlement set: one entitlement with status SubscriptionState.ACTIVE and an
 * expiration of Date(Long.MAX_VALUE), with package name and brand both "abc-news".
 */
package com.evtetec.abcnews.application.injection.service

import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.entitlement.dtci.DtciEntitlement
import com.evtetec.entitlement.dtci.SubscriptionState
import com.evtetec.model.core.SortableDate
import io.reactivex.Observable
import java.util.Date

class DtciEntitlementProvider : EntitlementProvider<DtciEntitlement> {
    override fun observeEntitlements(): Observable<Set<DtciEntitlement>> {
        // Observable.just emits this one set and then completes, so every subscriber gets the same
        // set without any lookup.
        return Observable.just(
            setOf(
                DtciEntitlement(
                    expirationDate = SortableDate.DateValue(Date(Long.MAX_VALUE)),
                    packageName = "abc-news",
                    brand = "abc-news",
                    entitlementStatus = SubscriptionState.ACTIVE.state
                )
            )
        )
    }
}
