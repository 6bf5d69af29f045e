/*
 * Sealed token state whose only case is the Cleared object.
 */
package com.evtetec.identity.token

sealed class TokenState {
    object Cleared : TokenState()
}
