package com.evtetec.abcnews.braze

/**
 * Notification model handed to [NotificationFactory], carrying everything the factory
 * needs to build a [android.app.Notification].
 *
 * Holds property:
 * - [content] — typed content that clients unwrap after checking specific types.
 */
data class NotificationData(
  val id: String,
  val endActivity: Boolean,
  val deeplink: String?,
  val images: List<NotificationImage>,
  val content: Any?
)
