/*
 * Builds the picture-in-picture buttons and the receiver registration, which share the
 * "media_control" action and "control_type" extra. Each RemoteAction broadcasts its type's
 * ordinal, and the registered MediaControlReceiver turns that ordinal back into a player action.
 */
package com.evtetec.media.ui.feature.pictureinpicture.receiver

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

fun MediaControlReceiver.registerMediaControlReceiver(context: Context) {
    // Registered as not exported, so only broadcasts from this app reach it; this function never
    // unregisters.
    ContextCompat.registerReceiver(
        context,
        this,
        IntentFilter("media_control"),
        ContextCompat.RECEIVER_NOT_EXPORTED,
    )
}

@RequiresApi(Build.VERSION_CODES.O)
fun MediaControlType.toRemoteAction(context: Context): RemoteAction {
    // The intent is restricted to this package, and FLAG_UPDATE_CURRENT refreshes the extras of an
    // existing PendingIntent with the same request code.
    return RemoteAction(
        Icon.createWithResource(
            context,
            iconResId,
        ),
        name,
        context.getString(
            contentDescription,
        ),
        PendingIntent.getBroadcast(
            context.applicationContext,
            // One request code per control type keeps each action's PendingIntent distinct
            ordinal,
            Intent(
                "media_control",
            ).putExtra(
                "control_type",
                ordinal,
            ).setPackage(
                context.packageName,
            ),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        ),
    )
}
