package com.evtetec.identity.oneid

/**
 * Component representing the user's marketing preferences
 */
data class OneIdMarketing(
        val code: String?,
        val status: String?,
        val subscribed: Boolean?,
        val textId: String?)
