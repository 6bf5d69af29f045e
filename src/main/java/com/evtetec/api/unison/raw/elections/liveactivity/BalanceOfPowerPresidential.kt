/*
 * JSON model of presidential balance-of-power notification content, with a required title and
 * subtitle, an optional Paragraph bar title and bottom text, and a required list of presidential
 * results.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.evtetec.api.unison.raw.notification.NotificationContent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceOfPowerPresidential (
    val type: String,
    override val images: List<ElectionImage>?,
    val title: String,
    val subtitle: String,
    val bottomText: String?,
    val barTitle: Paragraph?,
    val results: List<PresidentElectionResult>
) : NotificationContent
