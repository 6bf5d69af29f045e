/*
 * Fields read from a Braze push intent; each is null when the extra is absent.
 */
package com.evtetec.telx.braze

data class BrazeNotificationMessageData(
    val campaignId: String?,
    val notificationId: Int?,
    val notificationTitle: String?,
    val notificationText: String?,
    val deepLink: String?
)
