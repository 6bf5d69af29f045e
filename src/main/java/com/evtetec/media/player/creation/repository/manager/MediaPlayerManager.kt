/*
 * Hands out a MediaPlayer per media id through an entry cache that manager instances can share, so
 * one player can move between screens instead of being rebuilt. obtain reuses this manager's entry
 * when the id matches. Otherwise it releases that entry and either takes over a cached entry
 * through attachOwner or starts asynchronous creation in createPlayer, which stores the entry
 * before the player exists. Callers get a SingleSubject that succeeds once the player is prepared.
 * When a player changes hands, the previous owner's key is emitted on the static keySubject and
 * observeEvents surfaces that to the previous owner.
 */
package com.evtetec.media.player.creation.repository.manager

import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Severity
import com.evtetec.media.common.progress.ProgressSource
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.MediaPlayerListener
import com.evtetec.media.player.audio.AudioFocusPolicy
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.player.creation.cast.CastState
import com.evtetec.media.player.creation.repository.MediaPlayerFactory
import com.evtetec.media.player.creation.repository.PlayerRepository
import com.evtetec.media.player.creation.repository.service.PlayerReleaser
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import io.reactivex.Single
import java.lang.ref.WeakReference
import kotlin.math.max

/**
 * [PlayerRepository] that allows multiple screens to create or obtain instances
 * of the [MediaPlayer]. It keeps track of the media IDs, MediaInfos and the
 * screen owners, only allowing one of the screens to hold the player.
 */
class MediaPlayerManager(
    private val mediaPlayerFactory: MediaPlayerFactory,
    private val castConnectionService: CastState? = null,
    private val mediaProgressService: ProgressSource? = null,
    private val playerBindListener: PlayerBindListener? = null,
    private val mediaInfoCache: LruPlayerCache = defaultCache,
) : PlayerRepository {
    /**
     * Identifies this manager instance as an owner, both in cache entries and on keySubject.
     */
    private val ownerKey = toString()
    /**
     * Last seen cast state, compared against fresh readings in updateCastConnection.
     */
    private var castConnected: Boolean = castConnectionService?.isConnected() ?: false

    /**
     * A negative start position means "resume": the saved progress is used, and a failed lookup
     * becomes 0. Without a progress service, -1 becomes max(-1, 0) = 0.
     */
    private fun startPositionStream(id: String, startPosition: Int): Single<Int> {
        return if (startPosition >= 0) {
            Single.just(max(startPosition, 0))
        } else {
            mediaProgressService?.let {
                it.getSavedProgress(id)
                    .onErrorReturnItem(0)
            } ?: Single.just(max(startPosition, 0))
        }
    }

    private fun obtainPlayer(
        requestInfo: RequestInfo,
        areAdsEnabled: Boolean,
        audioFocusMode: AudioFocusPolicy,
        mediaPlayerViewsProvider: WeakReference<MediaPlayerListener>?,
    ): Single<MediaPlayer> {
        // A cached entry for this id is taken over and reconfigured with this request's ads flag,
        // audio focus and seek. Only when no entry exists is a new player built.
        return mediaInfoCache.getEntry(requestInfo.requestId)
            ?.attachOwner(ownerKey, mediaPlayerViewsProvider)
            ?.map { mediaPlayer ->
                playerBindListener?.onPlayerBound(mediaPlayer)
                mediaPlayer.adsManager?.setEnabled(areAdsEnabled)
                mediaPlayer.setAudioSink(audioFocusMode)
                mediaPlayer.seekPlayer(requestInfo.startPosition)
                mediaPlayer
            } ?: createPlayer(requestInfo, mediaPlayerViewsProvider)
    }

    /**
     * Negative positions leave the player where it is, so a reused player keeps its current
     * position.
     */
    private fun MediaPlayer.seekPlayer(startPosition: Int) {
        if (startPosition >= 0) {
            seekToMillis(startPosition)
        }
    }

    /**
     * Fails the subject the previous owner is waiting on with a warning-level error. It also drops
     * the weak reference to that owner's listener so onPlayerReady never reaches it.
     */
    private fun MediaInfo2.reportPlayerStolen() {
        playerInfo.mediaPlayerSubject.onError(
            MediaException(
                reason = MediaErrorCode.UNEXPECTED_ERROR,
                component = "PLC",
                feature = "MPM",
                severity = Severity.WARNING,
                errorCode = "10100",
                message = "MediaPlayerManager: Player stolen by other screen",
            ),
        )
        mediaPlayerViewsProvider?.clear()
    }

    private fun MediaInfo2.attachOwner(
        owner: String,
        viewsProvider: WeakReference<MediaPlayerListener>?,
    ): Single<MediaPlayer> {
        // The entry is removed here and put back at the end of the method, with either itself or
        // its replacement.
        mediaInfoCache.removeEntry(playerInfo.mediaId)
        // Notifies the displaced owner through its observeEvents stream.
        currentOwner?.let { keySubject.onNext(it) }
        currentOwner = owner
        owners.add(owner)

        // A player that is still being created is handed over to the new owner through a fresh subject.
        val mediaInfo =
            if (playerInfo.mediaPlayerSubject.hasValue()) {
                this
            } else {
                // The replacement subject still receives the result, because createPlayer's
                // callbacks look up the subject in the cache when they fire.
                reportPlayerStolen()
                copy(
                    playerInfo =
                        playerInfo.copy(
                            mediaPlayerSubject = SingleSubject.create(),
                        ),
                    mediaPlayerViewsProvider = viewsProvider,
                )
            }

        mediaInfoCache.putEntry(playerInfo.mediaId, mediaInfo)
        return mediaInfo.playerInfo.mediaPlayerSubject
    }

    private fun releaseOwner(
        owner: String,
        keepAlive: Boolean,
    ) {
        // Clears the owner and detaches the views before deciding whether to destroy the player,
        // so the player keeps no reference to this screen either way.
        mediaInfoCache
            .findByMediaId(owner)
            ?.let { mediaInfo2 ->
                mediaInfo2.currentOwner = null

                mediaInfo2.playerInfo.mediaPlayer?.let {
                    clearPlayerListeners(it)
                }

                mediaInfo2.releaseMediaInfo(keepAlive)
            }
    }

    /**
     * With keepAlive true nothing is released. Otherwise the player is destroyed when no owners
     * remain or the player has FAILED, even if other owners remain.
     */
    private fun MediaInfo2.releaseMediaInfo(keepAlive: Boolean) {
        if (!keepAlive) {
            owners.remove(ownerKey)
            val mediaPlayer = playerInfo.mediaPlayer
            if (owners.isEmpty() || mediaPlayer?.playerState == PlayerState.FAILED) {
                playerInfo.playerCreationDisposable.dispose()

                PlayerReleaser.release(mediaPlayer)

                mediaInfoCache.removeEntry(playerInfo.mediaId)
            }
        }
    }

    /**
     * The entry is cached before any asynchronous work starts, so an obtain for the same id during
     * creation finds it and goes through attachOwner. The chain resolves the start position,
     * creates the player, switches to the main thread, records the player, notifies the listener
     * and then prepares the player.
     */
    private fun createPlayer(
        requestInfo: RequestInfo,
        mediaPlayerViewsProvider: WeakReference<MediaPlayerListener>?,
    ): Single<MediaPlayer> {
        val subscription = io.reactivex.disposables.CompositeDisposable()
        val mediaPlayerSubject = SingleSubject.create<MediaPlayer>()

        val playerInfo =
            MediaPlayerInfo(
                mediaId = requestInfo.requestId,
                mediaPlayerSubject = mediaPlayerSubject,
                playerCreationDisposable = subscription,
            )
        mediaInfoCache.putEntry(
            requestInfo.requestId,
            MediaInfo2(
                currentOwner = ownerKey,
                playerInfo = playerInfo,
                owners = mutableSetOf(ownerKey),
                mediaPlayerViewsProvider = mediaPlayerViewsProvider,
            ),
        )

        val dispose =
            startPositionStream(requestInfo.requestId, requestInfo.startPosition)
                .flatMap {
                    mediaPlayerFactory
                        .create(requestInfo.requestId, requestInfo.requestType, requestInfo.requestParams)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .flatMap { mediaPlayer ->
                            mediaInfoCache.getEntry(requestInfo.requestId)
                                ?.playerInfo
                                ?.mediaPlayer = mediaPlayer

                            detachPlayerView(requestInfo.requestId, mediaPlayer)
                            mediaPlayer.prepare(it)
                        }
                }.subscribe(
                    {
                        // Completes whichever subject is cached at this moment, which may have
                        // been replaced by attachOwner.
                        mediaInfoCache.getEntry(requestInfo.requestId)?.playerInfo?.mediaPlayerSubject?.onSuccess(it)
                    },
                    {
                        // The subject is captured before the entry is removed so the error still
                        // reaches its subscribers.
                        val cachedPlayerSubject = mediaInfoCache.getEntry(requestInfo.requestId)?.playerInfo?.mediaPlayerSubject
                        mediaInfoCache.removeEntry(requestInfo.requestId)
                        cachedPlayerSubject?.onError(it)
                    },
                )

        // Kept on the entry so releaseMediaInfo can cancel a creation that is still running.
        subscription.add(dispose)
        return mediaPlayerSubject
    }

    /**
     * Notifies the listener and then clears the weak reference, so each provider is told about the
     * player at most once.
     */
    private fun detachPlayerView(
        id: String,
        player: MediaPlayer,
    ) {
        val viewsProvider = mediaInfoCache.getEntry(id)?.mediaPlayerViewsProvider
        viewsProvider?.let { weakRef ->
            weakRef.get()?.onPlayerReady(player)
        }
        viewsProvider?.clear()
    }

    private fun clearPlayerListeners(mediaPlayer: MediaPlayer) {
        mediaPlayer.setSurfaceHolder(null)
        mediaPlayer.setView(null)
        mediaPlayer.adsManager?.addObstructions(null)
    }

    private fun updateCastConnection(isCastConnected: Boolean) {
        // This runs only when the connection state changes. For example, true then true and false
        // then false do nothing.
        if (isCastConnected != castConnected) {
            // Cast state changed (connected or disconnected), we should reset to null the held Player.
            mediaInfoCache.releaseAll()
        }

        castConnected = isCastConnected
    }

    /**
     * Cast state is checked first because a change calls releaseAll before any lookup. For
     * example, obtain("a") followed by obtain("b") from the same manager releases "a" and then
     * obtains "b". A repeated obtain("a") returns the same subject and seeks when it succeeds.
     */
    override fun obtain(
        id: String,
        type: String,
        params: Map<String, Any>,
        mediaPlayerViewsProvider: WeakReference<MediaPlayerListener>?,
        startPosition: Int,
    ): Single<MediaPlayer> {
        updateCastConnection(castConnectionService?.isConnected() ?: false)

        // Ads stay enabled unless params holds noAd = true. A value of another type is ignored.
        val noAd = params["noAd"] as? Boolean ?: false
        val audioFocusMode =
            params["audioFocusMode"] as? AudioFocusPolicy ?: AudioFocusPolicy.AUDIO_FOCUS_ALWAYS

        val requestInfo =
            RequestInfo(
                requestId = id,
                requestType = type,
                requestParams = params,
                startPosition = startPosition,
            )

        val mediaInfo = mediaInfoCache.findByMediaId(ownerKey)

        val result: Single<MediaPlayer> =
            if (mediaInfo == null) {
                obtainPlayer(requestInfo, !noAd, audioFocusMode, mediaPlayerViewsProvider)
            } else if (mediaInfo.playerInfo.mediaId != requestInfo.requestId) {
                releaseOwner(ownerKey, false)
                obtainPlayer(requestInfo, !noAd, audioFocusMode, mediaPlayerViewsProvider)
            } else {
                mediaInfo.playerInfo.mediaPlayerSubject.doOnSuccess { mediaPlayer ->
                    mediaPlayer.seekPlayer(startPosition)
                }
            }

        return result
    }

    /**
     * Null while the player is still being created or after creation failed.
     */
    override fun currentPlayer(): MediaPlayer? =
        mediaInfoCache
            .findByMediaId(ownerKey)
            ?.playerInfo
            ?.mediaPlayerSubject
            ?.value

    /**
     * Releases the entry found by this manager's key, then runs the same release on every entry
     * returned for this owner.
     */
    override fun release(keepAlive: Boolean) {
        releaseOwner(ownerKey, keepAlive)
        mediaInfoCache.findByOwner(ownerKey).forEach { it.releaseMediaInfo(keepAlive) }
    }

    private fun isSameOwner(id: String) = id == ownerKey

    private fun emitUnit(id: String) = Unit

    /**
     * keySubject is shared by all instances, so each manager filters for its own key. Each
     * emission means another manager took over this manager's player.
     */
    override fun observeEvents(): Observable<Unit> =
        keySubject
            .share()
            .filter { isSameOwner(it) }
            .map { emitUnit(it) }

    companion object {
        /**
         * Shared by every manager created without its own cache, which is what lets players move
         * between them.
         */
        private val defaultCache = LruPlayerCache(1)
        private val keySubject: PublishSubject<String> = PublishSubject.create()

        fun getKeySubject(): PublishSubject<String> = keySubject
    }
}
