/*
 * Turns the current token from the token provider into a Bearer Authorization header for network
 * requests, or no header when the token is blank.
 */
package com.evtetec.dtci.cuento.core.network

import com.evtetec.identity.token.TokenProvider
import com.evtetec.net.AuthToken
import com.evtetec.net.NetworkTokenProvider

/**
 * Provides "Authorization" header.
 */
class BearerTokenHeaderProvider(
    private val tokenRepository: TokenProvider
) : NetworkTokenProvider {
    override fun authenticatorToken(url: String): AuthToken? {
        // Blocks the calling thread until the first token arrives: a token abc becomes the header
        // value Bearer abc.
        return tokenRepository.observeTokenChanges().blockingFirst().takeUnless { it.isBlank() }?.let {
            AuthToken(
                key = "Authorization",
                value = "Bearer $it"
            )
        }
    }

    override fun requestToken(url: String): AuthToken? {
        return tokenRepository.observeToken().blockingGet().takeUnless { it.isBlank() }?.let {
            AuthToken(
                key = "Authorization",
                value = "Bearer $it"
            )
        }
    }
}
