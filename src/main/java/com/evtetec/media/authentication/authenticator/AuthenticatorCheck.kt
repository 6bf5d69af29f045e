/*
 * Tells the coordinator whether a type's authorizer may be tried now.
 */
package com.evtetec.media.authentication.authenticator

interface AuthenticatorCheck {
    fun isAvailable(): Boolean
}
