package com.evtetec.media.video.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class MediaControlReceiver(
    private val onAction: (StickyPinnedState) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {
        // A null action fails the equals check instead of throwing.
        if (intent != null &&
            intent.action.equals("media_control") &&
            intent.hasExtra("control_type")
        ) {
            // Falls back to PLAY only when the extra is present but not an Int.
            val controlType =
                intent.getIntExtra("control_type", StickyPinnedState.PLAY.ordinal)
            val state = StickyPinnedState.fromValue(controlType)
            onAction(state)
        }
    }
}
