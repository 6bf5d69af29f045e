/*
 * Derives video autoplay and muting flags from three inputs: the picture-in-picture subject, the
 * autoplay preference stream and the cast connection. The observable methods combine these with
 * combineLatest. So nothing is emitted until the PiP subject holds a value and the preference
 * stream has emitted. The cast stream always starts with a value. isAutoPlayEnabled blocks on the
 * first combined value, so it waits until those sources have emitted.
 */
package com.evtetec.abcnews.application.componentfeed.repository

import com.evtetec.media.common.video.AutoPlaySettings as MediaControlsAutoPlaySettings
import com.evtetec.media.common.video.PlayMutedSource
import com.evtetec.media.player.creation.cast.CastState
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import com.evtetec.mvi.relay.PipState
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker
import com.evtetec.settings.data.AutoPlaySettings
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class VideoAutoPlayController(
    private val autoPlaySettingsPreferenceRepository: AutoPlaySettings,
    private val pictureInPictureSubject: BehaviorSubject<PictureInPictureModeChanged>,
    private val scrollListener: VisibilityTracker,
    private val castConnectionService: CastState?
) : MediaControlsAutoPlaySettings,
    PlayMutedSource {
    /**
     * Uses the stricter rule: PiP must be exactly ManuallyClosed or NoPip, and no cast session may
     * be connected.
     */
    override fun observeAutoPlayEnabled(): Observable<Boolean> {
        return Observable.combineLatest(
            this.pictureInPictureSubject,
            this.autoPlaySettingsPreferenceRepository.getAutoPlay(),
            this.castConnectedStream()
        ) { pictureInPictureModeChanged, isAutoPlayEnabled, isCastConnected ->
            this.isAutoPlayVisible(pictureInPictureModeChanged, isAutoPlayEnabled, isCastConnected)
        }.distinctUntilChanged()
    }

    /**
     * Like observeAutoPlayEnabled, but it accepts any state for which isClosed() is true.
     */
    override fun observeAutoPlayChanges(): Observable<Boolean> =
        Observable.combineLatest(
            this.pictureInPictureSubject,
            this.autoPlaySettingsPreferenceRepository.getAutoPlay(),
            this.castConnectedStream()
        ) { pictureInPictureModeChanged, isAutoPlayEnabled, isCastConnected ->
            this.isAutoPlayAllowed(pictureInPictureModeChanged, isAutoPlayEnabled, isCastConnected)
        }.distinctUntilChanged()

    override fun isAutoPlayEnabled(): Boolean =
        this.observeAutoPlayChanges()
            .blockingFirst()

    /**
     * There is no distinctUntilChanged here, so each input emission repeats the current value even
     * when it has not changed.
     */
    override fun observePlayMuted(): Observable<Boolean> =
        Observable.combineLatest(
            this.pictureInPictureSubject,
            this.castConnectedStream()
        ) { pipModeChanged, isCastConnected ->
            this.combinePipAndCast(pipModeChanged, isCastConnected)
        }

    /**
     * Reads current values instead of streams. A PiP subject with no value counts as not opened,
     * and a missing cast service counts as not connected.
     */
    override fun isPlayMuted(): Boolean =
        this.pictureInPictureSubject.value?.pipState?.isOpened() == true
            || this.castConnectionService?.isConnected() == true

    private fun combinePipAndCast(
        pipModeChanged: PictureInPictureModeChanged,
        isCastConnected: Boolean
    ): Boolean = pipModeChanged.pipState.isOpened() || isCastConnected

    /**
     * True only for the two listed Closed states. Open PiP, or any other closed state, gives
     * false.
     */
    private fun isPipActive(
        pipModeChanged: PictureInPictureModeChanged
    ): Boolean =
        pipModeChanged.pipState == PipState.Closed.ManuallyClosed
        || pipModeChanged.pipState == PipState.Closed.NoPip

    private fun isAutoPlayVisible(
        pipModeChanged: PictureInPictureModeChanged,
        isAutoPlayEnabled: Boolean,
        isCastConnected: Boolean
    ): Boolean {
        return this.isPipActive(pipModeChanged)
                && isAutoPlayEnabled
                && !isCastConnected
    }

    private fun isAutoPlayAllowed(
        pipModeChanged: PictureInPictureModeChanged,
        isAutoPlayEnabled: Boolean,
        isCastConnected: Boolean
    ) : Boolean {
        return pipModeChanged.pipState.isClosed()
                && isAutoPlayEnabled
                && !isCastConnected
    }

    /**
     * startWith supplies the current connection state, so combineLatest can emit before any
     * connection change. Without a cast service, the stream is a single false.
     */
    private fun castConnectedStream(): Observable<Boolean> =
        this.castConnectionService
            ?.let { castState ->
                castState
                    .observeConnection()
                    .startWith(castState.isConnected())
            } ?: Observable.just(false)
}
