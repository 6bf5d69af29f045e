/*
 * Declares a source that streams the current set of entitlements over time.
 */
package com.evtetec.entitlement

import io.reactivex.Observable

interface EntitlementProvider<out E: NamedEntitlement> {
    fun observeEntitlements(): Observable<out Set<E>>
}
