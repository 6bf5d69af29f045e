/*
 * Builds the presidential balance-of-power notification from one data update and its bitmaps. The
 * handler keeps a collapsed view and an expanded presidential view for its whole life. Each update
 * points the expanded view at the new bitmaps, rewrites the collapsed title, then clears and
 * refills the expanded view's candidate container before building.
 */
package com.evtetec.abcnews.application.liveactivity

import android.app.Notification
import android.content.Context
import android.widget.RemoteViews
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationCompat
import com.evtetec.abcnews.application.liveactivity.model.BalanceOfPowerPresidentialData
import com.evtetec.abcnews.application.liveactivity.model.BitmapAsset
import com.evtetec.abcnews.application.liveactivity.model.colorProvider
import com.evtetec.abcnews.core.DrawableIds
import com.evtetec.abcnews.core.LayoutIds
import com.evtetec.abcnews.core.ViewIds

/**
 * Creates a notification for balance of power presidential live activities.
 *
 * @property context Used to build the notification and resolve its colors.
 */
@StabilityInferred(parameters = 0)
internal class BalanceOfPowerPresidentialLiveActivityHandler(
    val context: Context
) : LiveActivityHandler<BalanceOfPowerPresidentialData> {

    override val contentView: RemoteViews = RemoteViews(context.packageName, LayoutIds.balance_of_power_collapsed)

    override val expandedContentView: BalanceOfPowerPresidentialRemoteView =
        BalanceOfPowerPresidentialRemoteView(context.packageName) {
            colorProvider(context, style = it)
        }

    private val headsUpContentView: BalanceOfPowerPresidentialRemoteView =
        BalanceOfPowerPresidentialRemoteView(context.packageName) {
            colorProvider(context, style = it)
        }

    override fun updateNotification(
        data: BalanceOfPowerPresidentialData,
        bitmaps: List<BitmapAsset>
    ): Notification {
        // The provider is replaced on each update so that candidate views look up images in this
        // call's bitmap list. The first asset with a matching id wins, and no match gives null.
        expandedContentView.setImageProvider { imageId ->
            bitmaps.firstOrNull { bitmap -> bitmap.id == imageId }
        }
        val notification = NotificationCompat
            .Builder(context, "presidential_bop_channel_id")
            .setSmallIcon(DrawableIds.notification_icon)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(contentView)
            .setCustomBigContentView(expandedContentView)
            .setOnlyAlertOnce(true)
        contentView.apply {
            setTextViewText(ViewIds.collapsed_title, data.title)
        }
        expandedContentView.run {
            // The view is reused, so the previous update's bar and candidates are removed first.
            removeAllViews(ViewIds.candidates_container)
            // The bar goes into the same container as the candidates, so adding it first places it
            // ahead of them. A color style other than the two parties adds no bar.
            data.barTitle?.let { addBarTitle(it, context) }
            setTitleAndSubtitle(data.title, data.subtitle)
            // Shows at most the first four candidates. With two candidates, indices 2 and 3 give
            // null and add nothing.
            repeat(4) { repeatIndex ->
                data.candidates.getOrNull(repeatIndex)?.let { addCandidate(it) }
            }
        }
        return notification.build()
    }
}
