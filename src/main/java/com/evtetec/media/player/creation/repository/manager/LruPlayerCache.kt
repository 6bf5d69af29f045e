/*
 * Caches player entries by key in least-recently-used order, holding at most maxSize of them.
 * Every eviction and releaseAll disposes the entry's creation subscription, releases its player
 * and emits its current owner on MediaPlayerManager's key subject.
 */
package com.evtetec.media.player.creation.repository.manager

import android.util.Log
import com.evtetec.media.player.creation.repository.service.PlayerReleaser

class LruPlayerCache(var maxSize: Int) {

  /**
   * Access-ordered map: gets and puts move a key to the newest end, e.g. with maxSize 2, putting
   * A, putting B, getting A and then putting C evicts B.
   */
  private val entries = object : LinkedHashMap<String, MediaInfo2>(0, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, MediaInfo2>): Boolean {
      // Checked once per put, so only one entry leaves per insertion and a lowered maxSize shrinks
      // the map gradually.
      val shouldRemove = size > maxSize
      if (shouldRemove) {
        eldest.value.playerInfo.playerCreationDisposable.dispose()
        val mediaPlayer = eldest.value.playerInfo.mediaPlayer
        Log.d(TAG, "removeEldestEntry $mediaPlayer")
        PlayerReleaser.release(mediaPlayer)
        eldest.value.currentOwner?.let { MediaPlayerManager.getKeySubject().onNext(it) }
      }
      return shouldRemove
    }
  }

  /**
   * Drops the mapping only, without disposing or releasing the player; returns whether the key was
   * present.
   */
  fun removeEntry(key: String): Boolean {
    return entries.remove(key) != null
  }

  fun findByMediaId(id: String): MediaInfo2? = entries.values.find { it.currentOwner == id }

  fun findByOwner(id: String): List<MediaInfo2> = entries.values.filter { it.owners.contains(id) }

  fun getEntry(key: String): MediaInfo2? = entries[key]

  fun putEntry(key: String, value: MediaInfo2) {
    entries[key] = value
  }

  fun releaseAll() {
    entries.forEach { (_, value) ->
      value.playerInfo.playerCreationDisposable.dispose()
      PlayerReleaser.release(value.playerInfo.mediaPlayer)
      value.currentOwner?.let { MediaPlayerManager.getKeySubject().onNext(it) }
    }
    entries.clear()
  }

  override fun toString(): String {
    return "LruPlayerCache(maxSize = $maxSize, $entries}"
  }

  companion object {
    private const val TAG = "LruPlayerCache"
  }
}
