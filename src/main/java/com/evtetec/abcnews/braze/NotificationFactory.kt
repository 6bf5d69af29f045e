package com.evtetec.abcnews.braze

import android.app.Notification

/**
 * Strategy interface for building push [Notification]s from a [NotificationData].
 *
 * Implementations return `null` for any content they do not handle.
 * [BrazeNotificationReceiver2] collects loaded bitmaps and passes them in via
 * [bitmaps]; factories look up whichever bitmaps they need by id.
 */
interface NotificationFactory {
  /**
   * Builds a [Notification] for [data].
   *
   * @param data      The parsed notification payload.
   * @param channelId The Android notification channel to post on.
   * @param bitmaps   All images loaded for this notification. Empty if no
   *                  images were requested.
   * @return The notification, or `null` if [data.content] is not handled by this factory.
   */
  fun create(data: NotificationData, channelId: String, bitmaps: List<NotificationBitmap>): Notification?
}
