package com.evtetec.entitlement

import io.reactivex.s

interface EntitlementProvider<out E: NamedEntitlement> {
    fun observeEntitlements(): s<out Set<E>>
}
