/*
 * JSON model of congressional balance-of-power notification content: a type tag, a title, a
 * required result list, and optional images and bottom text.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.evtetec.api.unison.raw.notification.NotificationContent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceOfPowerCongressional(
    val type: String,
    override val images: List<ElectionImage>?,
    val title: String,
    val bottomText: String?,
    val results: List<CongressElectionResult>
) : NotificationContent
