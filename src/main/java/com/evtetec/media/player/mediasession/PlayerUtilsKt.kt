/*
 * Stops, then releases, a player that may be null; on null it does nothing.
 */
package com.evtetec.media.player.mediasession

import com.evtetec.media.player.MediaPlayer

internal fun MediaPlayer?.stopAndRelease() {
    this?.stop()
    this?.release()
}
