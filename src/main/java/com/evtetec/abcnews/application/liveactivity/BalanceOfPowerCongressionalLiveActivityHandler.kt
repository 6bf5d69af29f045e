package com.evtetec.abcnews.application.liveactivity

import android.app.Notification
import android.content.Context
import android.widget.RemoteViews
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationCompat
import com.evtetec.abcnews.application.liveactivity.model.BalanceOfPowerCongressData
import com.evtetec.abcnews.application.liveactivity.model.BitmapAsset
import com.evtetec.abcnews.application.liveactivity.model.colorProvider
import com.evtetec.abcnews.core.DrawableIds
import com.evtetec.abcnews.core.LayoutIds
import com.evtetec.abcnews.core.ViewIds

/**
 * Creates a notification for balance of power congressional live activities.
 *
 * @property context Used to build the notification and resolve its colors.
 */
@StabilityInferred(parameters = 0)
internal class BalanceOfPowerCongressionalLiveActivityHandler(
    val context: Context
) : LiveActivityHandler<BalanceOfPowerCongressData> {

    /**
     * The collapsed view only ever gets a title, so it needs no color provider.
     */
    override val contentView: RemoteViews = RemoteViews(context.packageName, LayoutIds.balance_of_power_collapsed)
    override val expandedContentView: BalanceOfPowerCongressRemoteView =
        BalanceOfPowerCongressRemoteView(context.packageName) {
            // Colors are resolved through the handler's context each time a style is asked for.
            colorProvider(context, style = it)
        }
    private val expandedView = RemoteViews(context.packageName, LayoutIds.balance_of_power_congress)

    /**
     * The bitmaps are not used here. Congress rows show no images.
     */
    override fun updateNotification(data: BalanceOfPowerCongressData, bitmaps: List<BitmapAsset>): Notification =
        createNotification(data = data)

    /**
     * The alert sound and vibration happen only on the first post because of setOnlyAlertOnce.
     * Later updates change the content silently.
     */
    private fun createNotification(
        data: BalanceOfPowerCongressData
    ): Notification =
        NotificationCompat
            .Builder(context, "congress_bop_channel_id")
            .setSmallIcon(DrawableIds.notification_icon)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(contentView)
            .setCustomBigContentView(expandedContentView)
            .setOnlyAlertOnce(true)
            .also {
                // The text and rows are set before build(), which copies the custom views.
                contentView.apply {
                    setTextViewText(ViewIds.collapsed_title, data.title)
                }
                expandedContentView.run {
                    setTitle(data.title)
                    setDescription(data.description)
                    // The view is reused, so the previous update's rows are removed before one
                    // row per result is appended.
                    removeAllViews(ViewIds.results_container)
                    addResults(data.results, context)
                }
            }
            .build()
}
