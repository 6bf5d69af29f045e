/*
 * Forwards each player pair seen by observePlayers into a replaying relay and turns the latest
 * pair into a stream of that player's playback states, each tagged with its id. States only flow
 * after something subscribes to observePlayers, and a reset cuts off the current player's state
 * stream.
 */
package com.evtetec.abcnews.media.player.mediasession

import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.player.mediasession.PlayerInstanceHolder
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class MediaSessionStateStream : PlayerInstanceHolder() {

    private val stateRelay: BehaviorRelay<Pair<String, MediaPlayer?>> = BehaviorRelay.create()

    override fun observePlayers(): Observable<Pair<String, MediaPlayer>> =
        super.observePlayers().doOnNext { stateRelay.accept(it) }

    override fun onReset() {
        stateRelay.accept("" to null)
    }

    /**
     * switchMap drops the previous player's stream whenever a new pair or a reset arrives, and a
     * pair with a null player yields no states.
     */
    fun observeStates(): Observable<Pair<String, PlayerState>> = stateRelay
        .switchMap { data ->
            @Suppress("UNCHECKED_CAST")
            if (data.isPresent()) createPlaybackStream(data as Pair<String, MediaPlayer>)
            else Observable.empty<Pair<String, PlayerState>>()
        }

    private fun Pair<String, MediaPlayer?>.isPresent(): Boolean = second != null

    private fun createPlaybackStream(instances: Pair<String, MediaPlayer>): Observable<Pair<String, PlayerState>> {
        val (id, player) = instances
        return player.playbackEventObservable()
            .map { id to it }
            .startWith(id to player.playerState)
    }
}
