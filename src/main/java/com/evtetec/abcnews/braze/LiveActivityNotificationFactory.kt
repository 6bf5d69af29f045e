/*
 * Builds custom-view notifications for three ElectionCard subtypes and returns null for other
 * content. Each builder pairs a collapsed layout showing the card title with a subtype-specific
 * expanded summary view, which gets a color resolver. Both views then go to buildNotification.
 * Only the presidential builder uses loaded bitmaps, which it looks up by image id. When a deep
 * link is present, tapping opens it through an immutable PendingIntent keyed by the id's hashCode.
 */
package com.evtetec.abcnews.braze

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.evtetec.abcnews.application.liveactivity.model.ColorStyle
import com.evtetec.abcnews.application.liveactivity.model.ElectionCard
import com.evtetec.abcnews.application.liveactivity.model.resolveColor
import com.evtetec.abcnews.application.liveactivity.ui.congessional.CongressionalSummaryView
import com.evtetec.abcnews.application.liveactivity.ui.keyraces.KeyRacesSummaryView
import com.evtetec.abcnews.application.liveactivity.ui.presidential.PresidentialWidgetViews
import com.evtetec.abcnews.core.DrawableIds
import com.evtetec.abcnews.core.LayoutIds
import com.evtetec.abcnews.core.ViewIds

class LiveActivityNotificationFactory(private val context: Context) : NotificationFactory {

  /**
   * Matches exact subtypes. Any other ElectionCard or non-card content yields null, which the
   * receiver treats as nothing to post.
   */
  override fun create(data: NotificationData, channelId: String, bitmaps: List<NotificationBitmap>): Notification? {
    val card = data.content
    return when {
      card is ElectionCard.BalanceOfPowerCongressional2 -> buildCongressionalNotification(data, channelId)
      card is ElectionCard.BalanceOfPowerPresidential2 -> buildPresidentialNotification(data, channelId, bitmaps)
      card is ElectionCard.KeyRaces2 -> buildKeyRacesNotification(data, channelId)
      else -> null
    }
  }

  // region Builders

  private fun buildCongressionalNotification(data: NotificationData, channelId: String): Notification {
    // Fails fast on the wrong subtype; only create dispatches here.
    require(data.content is ElectionCard.BalanceOfPowerCongressional2)
    val card = data.content as ElectionCard.BalanceOfPowerCongressional2
    val widgetContent = RemoteViews(context.packageName, LayoutIds.liveActivityNotification)
    // The lambda lets the summary view turn each ColorStyle into a color int.
    val congressionalExpandedContent = CongressionalSummaryView(context.packageName) { resolveCongressionalColor(it) }
    widgetContent.setTextViewText(ViewIds.notificationTitle, card.title)
    congressionalExpandedContent.bindData(card, context)
    // requestCode is the id's hashCode, so each payload id gets its own PendingIntent slot. For
    // example, id "abc" gives 96354.
    return buildNotification(channelId, widgetContent, congressionalExpandedContent, data.deeplink, data.id.hashCode())
  }

  private fun buildPresidentialNotification(
    data: NotificationData,
    channelId: String,
    bitmaps: List<NotificationBitmap>
  ): Notification {
    require(data.content is ElectionCard.BalanceOfPowerPresidential2)
    val card = data.content as ElectionCard.BalanceOfPowerPresidential2
    val widgetContent = RemoteViews(context.packageName, LayoutIds.liveActivityNotification)
    val presidentialExpandedContent = PresidentialWidgetViews(context.packageName) { resolvePresidentialColor(it) }
    // Returns the first bitmap with a matching id, or null, which includes the case of an empty
    // list when no images were loaded. It is set before bindState so lookups during binding can
    // resolve.
    presidentialExpandedContent.setImageProvider { bitmapId ->
      bitmaps.firstOrNull { it.id == bitmapId }
    }
    presidentialExpandedContent.bindState(card, context)
    widgetContent.setTextViewText(ViewIds.notificationTitle, card.title)
    return buildNotification(channelId, widgetContent, presidentialExpandedContent, data.deeplink, data.id.hashCode())
  }

  private fun buildKeyRacesNotification(data: NotificationData, channelId: String): Notification {
    require(data.content is ElectionCard.KeyRaces2)
    val card = data.content as ElectionCard.KeyRaces2
    val widgetContent = RemoteViews(context.packageName, LayoutIds.liveActivityNotification)
    val keyRacesExpandedContent = KeyRacesSummaryView(context.packageName) { resolveKeyRacesColor(it) }
    widgetContent.setTextViewText(ViewIds.notificationTitle, card.title)
    keyRacesExpandedContent.bindData(card, context)
    return buildNotification(channelId, widgetContent, keyRacesExpandedContent, data.deeplink, data.id.hashCode())
  }

  private fun buildNotification(
    channelId: String,
    contentView: RemoteViews,
    expandedContentView: RemoteViews,
    deepLink: String?,
    requestCode: Int
  ): Notification {
    // DecoratedCustomViewStyle wraps the custom views in system chrome. setOnlyAlertOnce stops
    // re-posts under the same tag and id from alerting again.
    val builder = NotificationCompat.Builder(context, channelId)
      .setSmallIcon(DrawableIds.notificationSmallIcon)
      .setStyle(NotificationCompat.DecoratedCustomViewStyle())
      .setCustomContentView(contentView)
      .setCustomBigContentView(expandedContentView)
      .setOnlyAlertOnce(true)

    // With a null or blank link, a tap does nothing and the notification is not auto-cancelled.
    if (!deepLink.isNullOrBlank()) {
      builder.setContentIntent(createDeepLinkPendingIntent(deepLink, requestCode))
      builder.setAutoCancel(true)
    }

    return builder.build()
  }

  private fun createDeepLinkPendingIntent(deepLink: String, requestCode: Int): PendingIntent {
    val intent = Intent(Intent.ACTION_VIEW).apply {
      data = Uri.parse(deepLink)
      // CLEAR_TASK only takes effect together with NEW_TASK. Together they replace the target's
      // task with the launched activity.
      flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    // FLAG_IMMUTABLE is required on API 31+. FLAG_UPDATE_CURRENT refreshes an existing
    // PendingIntent that matches the same request code and intent.
    return PendingIntent.getActivity(
      context,
      requestCode,
      intent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
  }

  // endregion

  // region Color resolvers

  private fun resolveCongressionalColor(style: ColorStyle): Int =
    resolveColor(context, style)

  /**
   * Identical to the other resolvers, delegating to resolveColor with this factory's context.
   */
  private fun resolvePresidentialColor(style: ColorStyle): Int =
    resolveColor(context, style)

  private fun resolveKeyRacesColor(style: ColorStyle): Int =
    resolveColor(context, style)

  // endregion
}
