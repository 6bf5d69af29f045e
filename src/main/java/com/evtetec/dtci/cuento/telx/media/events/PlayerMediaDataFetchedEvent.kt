/*
 * Carries media metadata fetched for a signpost; its nine fields open both session creation events
 * in the same order.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

data class PlayerMediaDataFetchedEvent(
    val signpostId: String,
    val id: String,
    val title: String,
    val authenticationTypes: List<String>,
    val sourceType: String,
    val sourceUrl: String,
    val references: List<String> = emptyList(),
    val streamType: String,
    val duration: Int,
) : TelxEvent
