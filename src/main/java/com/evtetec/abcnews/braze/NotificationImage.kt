package com.evtetec.abcnews.braze

/**
 * Describes a single image to load for a notification.
 * Factories request bitmaps by [id].
 * [fallbackIcon] is the payload's fallback icon key, resolved to a drawable before the notification is built.
 */
data class NotificationImage(
  val id: String,
  val url: String,
  val fallbackIcon: String?
)
