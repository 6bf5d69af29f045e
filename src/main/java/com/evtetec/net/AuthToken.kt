package com.evtetec.net

/**
 * A header that carries an authorization token: its name and its value.
 */
data class AuthToken(val key: String, val value: String)
