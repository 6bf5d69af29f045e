package com.evtetec.media.player.mediasession

import com.evtetec.media.player.MediaPlayer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Shares the current player as a media id and player pair. A pair with a null player marks a
 * reset.
 */
open class PlayerInstanceHolder {
    private var playerSubject = BehaviorSubject.create<Pair<String, MediaPlayer?>>()

    private fun hasPlayer(pair: Pair<String, MediaPlayer?>) = pair.second != null
    /**
     * Null before any publish, after a reset, and once an error has terminated the subject.
     */
    val latestPlayer get() = playerSubject.value?.let { (mediaId, player) -> player?.let { Pair(mediaId, it) } }
    open fun observePlayers(): Observable<Pair<String, MediaPlayer>> {
        // Reset subject if there has been an error so that successive requests for a player observer
        // will not immediately require a new player before listening for changes.
        // If the subject has an exception then it will call onError immediately upon subscribing.
        if (playerSubject.hasThrowable()) {
            playerSubject = BehaviorSubject.create()
        }

        // Reset pairs are filtered out, so every pair reaching the cast holds a non-null player.
        return playerSubject
            .filter(::hasPlayer)
            .cast(Pair::class.java) as Observable<Pair<String, MediaPlayer>>
    }

    protected open fun onReset() {}
    fun reset() {
        // An empty id with a null player marks the reset.
        playerSubject.onNext(Pair("", null))
        onReset()
    }

    fun publishPlayer(mediaId: String, mediaPlayer: MediaPlayer) {
        playerSubject.onNext(Pair(mediaId, mediaPlayer))
    }

    fun publishError(throwable: Throwable) {
        // Only the first error is delivered, because a terminated subject cannot take another.
        if (!playerSubject.hasThrowable()) {
            playerSubject.onError(throwable)
        }
    }
}
