/*
 * Turns broadcasts with action "media_control" and a "control_type" extra into a MediaControlType
 * for the constructor's callback, ignoring all others.
 */
package com.evtetec.media.video.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evtetec.media.ui.feature.pictureinpicture.receiver.MediaControlType

class MediaControlReceiver(
    private val onAction: (MediaControlType) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {
        if (intent != null &&
            intent.action.equals("media_control") &&
            intent.hasExtra("control_type")
        ) {
            // Presence was checked above, so the PLAY default applies only when the extra is not
            // an int.
            val controlType =
                intent.getIntExtra("control_type", MediaControlType.PLAY.ordinal)
            val state = MediaControlType.fromOrdinal(controlType)
            onAction(state)
        }
    }
}
