/*
 * Contract for asynchronously creating a media player from an id, type and parameters.
 */
package com.evtetec.media.player.creation.repository

import com.evtetec.media.player.MediaPlayer
import io.reactivex.Single

interface MediaPlayerFactory {
  fun create(id: String, type: String, params: Map<String, Any>): Single<MediaPlayer>
}
