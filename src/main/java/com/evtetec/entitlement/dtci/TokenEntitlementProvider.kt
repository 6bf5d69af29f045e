package com.evtetec.entitlement.dtci

import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.identity.token.TokenProvider
import com.evtetec.model.core.SortableDate
import io.reactivex.Observable
import java.util.Date

/**
 * The entitlements carried by the current session token: those the token grants that are active and
 * not yet expired. No token, an expired or unreadable one, or one without entitlements gives an
 * empty set.
 */
class TokenEntitlementProvider(
    private val tokenProvider: TokenProvider,
    private val tokenDecoder: TokenDecoder
) : EntitlementProvider<DtciEntitlement> {

    /**
     * Emits the entitlements of the current token once, then completes.
     */
    override fun observeEntitlements(): Observable<Set<DtciEntitlement>> =
        tokenProvider.observeTokenChanges()
            .take(1)
            .map { token -> entitlementsOf(token) }

    private fun entitlementsOf(token: String): Set<DtciEntitlement> {
        val payload = tokenDecoder.decode2(token) ?: return emptySet()
        val now = Date()
        // expires is in seconds
        if (payload.expires * 1000 < now.time) return emptySet()
        return payload.entitlements
            .filter { it.paymentState == SubscriptionState.ACTIVE.state && it.expires > SortableDate.DateValue(now) }
            .toSet()
    }
}
