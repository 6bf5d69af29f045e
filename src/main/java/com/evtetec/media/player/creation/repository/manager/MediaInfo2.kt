/*
 * Cache entry for one player: its current owner, the player info, every owner sharing it and a
 * weak listener reference.
 */
package com.evtetec.media.player.creation.repository.manager

import com.evtetec.media.player.MediaPlayerListener
import java.lang.ref.WeakReference

data class MediaInfo2(
  var currentOwner: String?,
  val playerInfo: MediaPlayerInfo,
  val owners: MutableSet<String>,
  val mediaPlayerViewsProvider: WeakReference<MediaPlayerListener>?
) {
  override fun toString(): String =
    "MediaInfo(currentOwner=$currentOwner, playerInfo=$playerInfo, owners=$owners, mediaPlayerViewsProvider=$mediaPlayerViewsProvider)"
}
