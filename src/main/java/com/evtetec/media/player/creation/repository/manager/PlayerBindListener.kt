/*
 * Callback told when obtain hands an already cached player to a new owner.
 */
package com.evtetec.media.player.creation.repository.manager

import com.evtetec.media.player.MediaPlayer

interface PlayerBindListener {
    fun onPlayerBound(mediaPlayer: MediaPlayer)
}
