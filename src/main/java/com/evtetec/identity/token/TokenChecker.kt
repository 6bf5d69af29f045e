package com.evtetec.identity.token

/**
 * Checks whether a previously returned token is stale.
 */
interface TokenChecker {
    /**
     * @param oldToken: Previously returned token.
     * @return true if the token is stale, false otherwise.
     */
    fun isStale(oldToken: String): Boolean
}
