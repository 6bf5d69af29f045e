package com.evtetec.componentfeed.dependencies.defaults.authorization

import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.entitlement.NamedEntitlement
import io.reactivex.Observable

/**
 * An entitlement provider that always emits an empty set of entitlements.
 */
class EmptyEntitlementProvider<E> : EntitlementProvider<E> where E : NamedEntitlement {
    /**
     * Emits one empty set and then completes, so subscribers never see any entitlement.
     */
    override fun observeEntitlements(): Observable<Set<E>> = Observable.just(emptySet())
}
