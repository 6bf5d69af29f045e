package com.evtetec.entitlement

import io.reactivex.z

fun Set<NamedEntitlement>.hasEntitlements() = isNotEmpty()

fun EntitlementProvider<*>.hasEntitlementsSingle(): z<Boolean> =
    observeEntitlements()
        .m0()
        .D(::checkEntitlementsNotEmpty)

private fun checkEntitlementsNotEmpty(set: Set<NamedEntitlement>) = set.hasEntitlements()
