/*
 * Carries fetched media data together with the chosen authentication type and optional provider,
 * identity, token and resource details.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

/**
 * Its first nine fields match PlayerMediaDataFetchedEvent in name and order, and every
 * authentication field after authenticationType defaults to null.
 */
data class PlayerCreatePlayerSessionEvent(
    val signpostId: String,
    val id: String,
    val title: String,
    val authenticationTypes: List<String>,
    val sourceType: String,
    val sourceUrl: String,
    val references: List<String> = emptyList(),
    val streamType: String,
    val duration: Int,
    val authenticationType: String,
    val authenticatedProvider: String? = null,
    val authenticatedIdentity: String? = null,
    val token: String? = null,
    val tokenType: String? = null,
    val resource: String? = null,
) : TelxEvent
