/*
 * Treats ACCOUNT_CREATED, LOGIN and LOGOUT as session changes; every other event returns false.
 */
package com.evtetec.identity.core

fun IdentityEvent.isSessionChange() = when (this) {
    IdentityEvent.ACCOUNT_CREATED,
    IdentityEvent.LOGIN,
    IdentityEvent.LOGOUT -> true
    else -> false
}
