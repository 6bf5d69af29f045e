/*
 * Holds a live activity payload with a type, a title, optional images and congress election
 * results, read and written by a generated Moshi adapter.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.evtetec.api.unison.raw.notification.NotificationContent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyRacesLiveActivity(
    val type: String,
    override val images: List<ElectionImage>?,
    val title: String,
    val results: List<CongressElectionResult>
) : NotificationContent
