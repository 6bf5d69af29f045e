/*
 * Notification envelope: required id, plus optional endActivity flag, polymorphic content and
 * deeplink.
 */
package com.evtetec.api.unison.raw.notification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationData(
    val id: String,
    val endActivity: Boolean?,
    val content: NotificationContent?,
    val deeplink: String?
)
