/*
 * Builds picture-in-picture remote actions whose pending intents broadcast a "media_control"
 * intent carrying the control's ordinal, and registers a MediaControlReceiver on that same action
 * so taps reach it.
 */
package com.evtetec.media.video.view

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.evtetec.media.ui.feature.pictureinpicture.receiver.MediaControlType

/**
 * The filter action must stay equal to the intent action built in createPipRemoteAction, or taps
 * are never delivered.
 */
fun MediaControlReceiver.registerControlReceiver(context: Context) {
    ContextCompat.registerReceiver(
        context,
        this,
        IntentFilter("media_control"),
        ContextCompat.RECEIVER_EXPORTED
    )
}

/**
 * The ordinal serves as request code, so each control gets its own pending intent; setPackage
 * keeps the broadcast inside this app.
 */
@RequiresApi(Build.VERSION_CODES.O)
internal fun MediaControlType.createPipRemoteAction(
    context: Context
): RemoteAction = RemoteAction(
    Icon.createWithResource(
        context,
        iconResId
    ),
    name,
    context.getString(contentDescription),
    PendingIntent.getBroadcast(
        context.applicationContext, ordinal,
        Intent("media_control")
            .putExtra("control_type", ordinal)
            .setPackage(context.packageName),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
)
