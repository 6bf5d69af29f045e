/*
 * Handles Braze push intents. The intent payload is parsed and converted to the package's
 * NotificationData model, and the handler then either cancels an ended activity or posts an
 * update. ElectionCard content may load images first, and posting waits for those bitmaps. Posting
 * asks ContentStateRouter whether to use high importance, picks the channel to match, and hands
 * building to the injected NotificationFactory. Posts and cancels both use the payload id as tag
 * and its hashCode as numeric id.
 */
package com.evtetec.abcnews.braze

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import com.evtetec.abcnews.application.liveactivity.model.ElectionCard
import com.evtetec.abcnews.application.liveactivity.model.iconForBadge
import com.evtetec.abcnews.application.liveactivity.state.ContentStateRouter
import com.evtetec.abcnews.unison.api.toNotificationModel
import com.evtetec.api.unison.raw.notification.NotificationData as RawNotificationData
import com.evtetec.helper.app.NotificationPermissions
import com.evtetec.log.LogRegistry
import com.evtetec.telx.braze.NotificationHandler
import com.evtetec.ui.widgets.unison.BitmapCollector

class BrazeNotificationReceiver2(
  private val context: Context,
  private val notificationHelper: NotificationPermissions,
  private val brazeNotificationParser: BrazeNotificationParser,
  private val notificationManager: NotificationManagerCompat,
  private val notificationFactory: NotificationFactory,
  private val liveActivitiesStateManager: ContentStateRouter
) : NotificationHandler {

  override fun handleIntent(intent: Intent) {
    LogRegistry.errorSink.log("Received notification")
    val notificationData: RawNotificationData? = brazeNotificationParser.parseNotificationData(intent)
    // A null parse result drops the intent silently. That happens when the extra is missing, the
    // data string is empty or the JSON fails to parse.
    notificationData?.let { notification ->
      if (notification.endActivity == true) {
        // Uses the same tag and hashCode pairing that postNotification posts with. Comparing to
        // true sends a null flag down the posting branch.
        cancelNotification(notification.id, notification.id.hashCode())
      } else {
        handlePayload(notification.toNotificationModel())
      }
    }
  }

  // region Private helper methods
  private fun buildNotificationChannel(channelId: String, channelName: String, importance: Int): NotificationChannelCompat =
    NotificationChannelCompat.Builder(channelId, importance)
      .setName(channelName)
      .setVibrationEnabled(true)
      .build()

  private fun cancelNotification(notificationTag: String, notificationId: Int) {
    notificationManager.cancel(notificationTag, notificationId)
  }

  /**
   * Example: on API 26+ the high channel may not exist yet. Its importance is then null, which
   * differs from IMPORTANCE_NONE, so high importance is allowed. Once the user blocks that
   * channel, high requests fall back to the default channel. Below API 26 the check is only
   * whether notifications are enabled.
   */
  private fun resolveChannelConfig(highImportance: Boolean): Triple<String, String, Int> {
    val canPostAtHighImportance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channelImportance = notificationManager.getNotificationChannel(HIGH_CHANNEL_ID)?.importance
      channelImportance != NotificationManagerCompat.IMPORTANCE_NONE
    } else {
      notificationManager.areNotificationsEnabled()
    }
    return if (highImportance && canPostAtHighImportance) {
      Triple(HIGH_CHANNEL_ID, HIGH_CHANNEL_NAME, NotificationManagerCompat.IMPORTANCE_HIGH)
    } else {
      Triple(DEFAULT_CHANNEL_ID, DEFAULT_CHANNEL_NAME, NotificationManagerCompat.IMPORTANCE_DEFAULT)
    }
  }

  private fun loadImages(imageUrls: List<String>, listener: BitmapCollector.ImagesLoadedListener) {
    val bitmapCollector = BitmapCollector(context, imageUrls, listener)
    bitmapCollector.load(true)
  }

  /**
   * require throws for non-ElectionCard content, which handlePayload screens out first. With
   * images, posting waits for the loader callback; with none, it posts at once with an empty
   * bitmap list.
   */
  private fun processImageNotification(data: NotificationData) {
    require(data.content is ElectionCard)
    val imageUrls = data.images.map { it.url }
    if (imageUrls.isNotEmpty()) {
      loadImages(imageUrls, object : BitmapCollector.ImagesLoadedListener {
        override fun onImagesLoaded(bitmaps: Map<String, Bitmap?>) {
        attachBitmapsAndPost(data, bitmaps)
      } })
    } else {
      postNotification(data, emptyList())
    }
  }

  private fun postNotification(data: NotificationData, bitmapImage: List<NotificationBitmap>) {
    require(data.content is ElectionCard)

    val id = data.id.hashCode()
    val tag = data.id

    // A true result picks the high channel and cancels the existing entry first. The next notify
    // is then a fresh post, not an update that an only-alert-once builder would keep silent.
    val isHigh = liveActivitiesStateManager.updateState(data.id, data.content)
    if (isHigh) {
      cancelNotification(tag, id)
    }

    val (channelId, channelName, importance) = resolveChannelConfig(isHigh)
      
    val notificationBuilder = notificationFactory.create(data, channelId, bitmapImage)
    // Null means the factory does not handle this content, so nothing is posted.
    if (notificationBuilder != null) {
      createChannelAndNotify(notificationBuilder, id, tag, channelId, channelName, importance)
    }
  }

  /**
   * Keeps the order of data.images. An image whose URL is absent from the map gets a null bitmap,
   * and its fallback icon key is resolved to a drawable here.
   */
  private fun attachBitmapsAndPost(data: NotificationData, bitmapMap: Map<String, Bitmap?>) {
    val processedImages = data.images.map { imageItem ->
      val localBitmap = bitmapMap[imageItem.url]
      val fallback = imageItem.fallbackIcon?.iconForBadge()
      NotificationBitmap(
        id = imageItem.id,
        bitmap = localBitmap,
        fallbackIcon = fallback
      )
    }
    postNotification(data, processedImages)
  }

  private fun createChannelAndNotify(
    notificationBuilder: Notification,
    id: Int,
    tag: String,
    channelId: String,
    channelName: String,
    importance: Int
  ) {
    // When posting is not permitted, both steps are skipped without logging. The channel is
    // created before notify because on API 26+ a notification on a missing channel is not shown.
    if (notificationHelper.canPostNotifications()) {
      val notificationChannel = buildNotificationChannel(channelId, channelName, importance)
      notificationManager.createNotificationChannel(notificationChannel)
      notificationManager.notify(tag, id, notificationBuilder)
    }
  }

  /**
   * Null or non-ElectionCard content is only logged and dropped.
   */
  private fun handlePayload(data: NotificationData) {
    if (data.content is ElectionCard) {
      processImageNotification(data)
    } else {
      LogRegistry.debugSink.log("unsupported braze notification payload")
    }
  }
// endregion

  companion object {
    /**
     * Channel ids persist in system settings, so renaming one creates a new channel.
     */
    private const val DEFAULT_CHANNEL_ID = "channel_id_election_default_importance"
    private const val DEFAULT_CHANNEL_NAME = "Elections"
    private const val HIGH_CHANNEL_ID = "channel_id_election_high_importance"
    private const val HIGH_CHANNEL_NAME = "Elections live activities"
  }
}
