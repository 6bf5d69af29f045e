/*
 * Helpers that test whether entitlements exist; the Single variant checks only the first set the
 * provider emits.
 */
package com.evtetec.entitlement

import io.reactivex.Single

fun Set<NamedEntitlement>.hasEntitlements() = isNotEmpty()

/**
 * The Single fails with NoSuchElementException if the stream completes without emitting anything.
 */
fun EntitlementProvider<*>.hasEntitlementsSingle(): Single<Boolean> =
    observeEntitlements()
        .firstOrError()
        .map(::checkEntitlementsNotEmpty)

private fun checkEntitlementsNotEmpty(set: Set<NamedEntitlement>) = set.hasEntitlements()
