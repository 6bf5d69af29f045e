package com.evtetec.identity.core

/**
 * Marker interface for all Identity Profile types
 */
interface IdentityProfile {
    val isLoggedIn: Boolean
}
