/*
 * Treats the device as muted when the music stream volume is zero; a null context gives false.
 */
package com.soldedor.android.utils

import android.content.Context
import android.media.AudioManager

object AudioUtils {
    fun isMuted(context: Context?): Boolean {
        return (context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
    }
}
