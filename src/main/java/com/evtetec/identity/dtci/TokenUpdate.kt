/*
 * Pairs a token string with the IdentityEvent that came with it.
 */
package com.evtetec.identity.dtci

import com.evtetec.identity.core.IdentityEvent

data class TokenUpdate(val token: String, val event: IdentityEvent)
