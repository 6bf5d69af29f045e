/*
 * Supplies an optional AuthToken for a URL, used for requests and authentication retries.
 */
package com.evtetec.net

interface NetworkTokenProvider {
    fun requestToken(url: String): AuthToken?
    fun authenticatorToken(url: String): AuthToken?
}
