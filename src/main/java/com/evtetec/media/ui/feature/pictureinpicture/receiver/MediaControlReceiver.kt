/*
 * Turns media-control broadcasts into player actions: a matching intent carries a control-type
 * ordinal, which is mapped through MediaControlType to its playerAction and handed to the onAction
 * callback.
 */
package com.evtetec.media.ui.feature.pictureinpicture.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evtetec.media.ui.buildingblocks.actions.Action2

class MediaControlReceiver(
    private val onAction : (Action2) -> Unit,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null &&
            intent.action.equals(
                "media_control",
            ) &&
            intent.hasExtra("control_type")) {
            onAction(
                MediaControlType.fromOrdinal(
                    intent.getIntExtra(
                        "control_type",
                        MediaControlType.PLAY.ordinal,
                    ),
                ).playerAction,
            )
        }
    }
}
