/*
 * Builds the player view model stack over local WAV files: a PlayerViewBinder, a
 * MediaPlayerFeatureViewModel over PlayerRepositoryImpl, and a PlayerViewModelImpl holding
 * TransportViewModel and a recording feature. Tests send it actions and poll its view state with
 * runUntil. Other tests take a player straight from localFilePlayerFactory to exercise overlay
 * controls, mute, prepare and the progress-tracker plugin. The holder, the start reasons and the
 * recorded actions are fields shared by every view model built in one test. ScriptedAds lets a
 * test begin and end ad breaks whenever it chooses.
 */
package com.evtetec.media.ui.feature.controls.transport

import android.content.Context
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.media.common.progress.ProgressApi
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.controls.player.ShareControlState
import com.evtetec.media.controls.shared.AdIndicatorControl
import com.evtetec.media.controls.shared.RetryControl
import com.evtetec.media.controls.shared.ShareControl
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.ads.AdBreak2
import com.evtetec.media.player.ads.AdController
import com.evtetec.media.player.ads.AdInfo
import com.evtetec.media.player.ads.AdType
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.player.creation.repository.MediaPlayerFactory
import com.evtetec.media.player.creation.repository.PlayerRepositoryImpl
import com.evtetec.media.player.creation.repository.service.MediaPlayerHolder
import com.evtetec.media.player.localFilePlayerFactory
import com.evtetec.media.player.runUntil
import com.evtetec.media.player.silentWav
import com.evtetec.media.plugin.progresstracker.ProgressTracker
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle
import com.evtetec.media.ui.feature.controls.experience.MuteAction
import com.evtetec.media.ui.feature.controls.experience.MuteFeatureViewModel
import com.evtetec.media.ui.feature.controls.experience.tracker.MuteListener
import com.evtetec.media.ui.feature.core.MediaPlayerFeatureViewModel
import com.evtetec.media.ui.feature.core.PlayerViewBinder
import com.evtetec.media.ui.feature.core.actions.PauseAction
import com.evtetec.media.ui.feature.core.actions.PlayAction
import com.evtetec.media.ui.feature.core.tracker.PlayerTracker
import com.evtetec.media.ui.feature.core.viewmodel.PlayerViewModelImpl
import com.evtetec.media.ui.feature.pictureinpicture.receiver.MediaControlReceiver
import com.evtetec.media.ui.feature.pictureinpicture.receiver.MediaControlType
import com.evtetec.media.ui.feature.pictureinpicture.receiver.registerMediaControlReceiver
import com.evtetec.media.ui.feature.pictureinpicture.receiver.toRemoteAction
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Player controls: the player view model loads a local clip into the ExoPlayer-based
 * player, and the transport controls' play and pause actions drive it.
 */
@RunWith(RobolectricTestRunner::class)
class TransportViewModelTest {

    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * Tests read holder.player to get the current player; it is null once a failed load releases
     * it.
     */
    private val holder = MediaPlayerHolder()
    /**
     * Collects each reason trackEvent receives; the first test expects exactly one MANUAL entry.
     */
    private val starts = mutableListOf<PlaybackStartReason>()
    /**
     * Every action the player view model hands to the recorder, in order; tests search it for
     * AttachPlayer and PlayerError.
     */
    private val events = mutableListOf<Action2>()

    /** A feature beside the others that only records the actions the player view model hands out. */
    private val recorder = object : ViewModelLifecycle {
        override fun onEvent(event: Action2) { events += event }
        // Binding and unbinding have no effect, because the recorder only listens.
        override fun bind(parent: FeatureViewModel) = Unit
        override fun unbind() = Unit
    }

    /** The analytics side of the player feature: only the start reasons are kept. */
    private val tracker = object : PlayerTracker {
        override fun setOrigin(videoPlayerOrigin: String) = Unit
        // This is the only tracker call that records anything.
        override fun trackEvent(type: PlaybackStartReason) { starts += type }
        override fun onPlaybackStarted() = Unit
        override fun setLive(isLive: Boolean) = Unit
        override fun onPlaybackEnded() = Unit
        override fun onPlaybackPaused() = Unit
    }

    /**
     * The default factory has no ads manager and no plugins.
     */
    private val factory = localFilePlayerFactory(app)

    /** The views the player renders into; the view binder holds them only weakly. */
    private val surface = SurfaceView(app)
    /**
     * Holding the views as fields keeps them reachable for the whole test, because the binder's
     * weak references alone would let them be collected.
     */
    private val subtitles = View(app)
    private val adViews = FrameLayout(app)

    /** An ads manager whose ad breaks the test begins and ends. */
    private class ScriptedAds : AdController {
        // Publish subjects do not replay, so a break only reaches subscribers that are already
        // attached when onNext is called.
        val breakStarts = PublishSubject.create<AdBreak2>()
        val breakEnds = PublishSubject.create<AdBreak2>()
        override val adState: AdType = AdType.ImaType
        override val adStartEvents: Observable<AdBreak2> get() = breakStarts
        override val adEndEvents: Observable<AdBreak2> get() = breakEnds
        // The streams built with Observable.never never emit, so only the two break subjects drive
        // ad state.
        override val adBreakStream: Observable<Pair<AdBreak2, Int>> = Observable.never()
        override val adInfoStream: Observable<AdInfo> = Observable.never()
        override val currentAdInfo: AdInfo? = null
        override val adInfoIndexStream: Observable<Pair<AdInfo, Int>> = Observable.never()
        override val adInfoUpdates: Observable<AdInfo> = Observable.never()
        override val isAdAvailable = false
        override val isActive = false
        override fun initialize() = Unit
        // Preparing passes the player through unchanged, so the ads manager never delays or alters
        // the load.
        override fun prepareAt(absolutePosition: Int, mediaPlayer: MediaPlayer): Single<MediaPlayer> = Single.just(mediaPlayer)
        override fun setEnabled(enabled: Boolean) = Unit
        override fun getAdBreakSchedule(contentDuration: Int): List<Pair<Int, Boolean>>? = null
        // Position conversions are identity mappings, and with no schedule nothing is placed on
        // the timeline.
        override fun convertAbsolutePositionToContentPosition(absolutePosition: Int, unit: TimeUnit) = absolutePosition
        override fun toAbsolutePosition(contentPosition: Int) = contentPosition
    }

    /**
     * Each call builds a new binder and feature over the shared holder and attaches the views
     * before returning.
     */
    private fun playerViewModel(factory: MediaPlayerFactory = this.factory): PlayerViewModelImpl {
        val binder = PlayerViewBinder()
        val feature = MediaPlayerFeatureViewModel(PlayerRepositoryImpl(factory, holder), binder, tracker)
        // A step seek moves 500 ms; the recorder sits beside the transport feature and receives
        // the same actions.
        return PlayerViewModelImpl(binder, feature, setOf(TransportViewModel(stepSeekIntervalMs = 500), recorder)).also {
            it.attachViews(surface, subtitles, adViews)
        }
    }

    /**
     * Reads the current value of the state flow, with no waiting.
     */
    private fun PlayerViewModelImpl.status() = viewStateFlow.value.player.status

    @Test
    fun theTransportControlsPauseAndResumeTheLoadedClip() {
        // Thirty seconds at 8 kHz is 240000 samples, which is long enough to pause and resume
        // before the clip ends.
        silentWav(app, "clip.wav", 30)
        val viewModel = playerViewModel()

        viewModel.sendEvent(PlayerActions.LoadContent("player", "clip.wav", "video", emptyMap()))
        // No play action is sent, so reaching PLAYING means loading the content starts playback.
        runUntil { viewModel.status() == PlayerState.PLAYING }
        assertEquals(listOf(PlaybackStartReason.MANUAL), starts)
        assertEquals("clip.wav", viewModel.id)
        assertTrue(events.any { it is PlayerActions.AttachPlayer })

        viewModel.sendEvent(PauseAction)
        runUntil { viewModel.status() == PlayerState.PAUSED }
        assertTrue(holder.player?.isPlaying == false)

        viewModel.sendEvent(PlayAction)
        // ENDED after PlayAction shows playback resumed and ran to the end of the clip; runUntil
        // allows at most 30000 steps of 10 ms.
        runUntil { viewModel.status() == PlayerState.ENDED }
    }

    @Test
    fun aClipThatCannotBeLoadedReleasesThePlayer() {
        // No file is written, so "missing.wav" cannot be prepared.
        val viewModel = playerViewModel()

        viewModel.sendEvent(PlayerActions.LoadContent("player", "missing.wav", "video", emptyMap()))
        runUntil { events.any { it is PlayerActions.PlayerError } }

        // The failed player is not kept, and the recorder never received an AttachPlayer action
        // for it.
        assertNull(holder.player)
        assertTrue(events.none { it is PlayerActions.AttachPlayer })
    }

    @Test
    fun thePictureInPicturePauseAndPlayActionsDriveThePlayer() {
        silentWav(app, "clip.wav", 30)
        val viewModel = playerViewModel()
        // As the picture-in-picture companion does while the PiP window is open.
        MediaControlReceiver { viewModel.sendEvent(it) }.registerMediaControlReceiver(app)

        viewModel.sendEvent(PlayerActions.LoadContent("player", "clip.wav", "video", emptyMap()))
        runUntil { viewModel.status() == PlayerState.PLAYING }

        // Sending the remote action's PendingIntent reaches the receiver registered above, as a
        // tap in the picture-in-picture window would.
        MediaControlType.PAUSE.toRemoteAction(app).actionIntent.send()
        runUntil { viewModel.status() == PlayerState.PAUSED }

        MediaControlType.PLAY.toRemoteAction(app).actionIntent.send()
        runUntil { viewModel.status() == PlayerState.ENDED }
    }

    /** A step back within the first interval lands on the clip's start, not before it. */
    @Test
    fun aStepBackNearTheStartStopsAtZero() {
        silentWav(app, "clip.wav", 30)
        val viewModel = playerViewModel()
        viewModel.sendEvent(PlayerActions.LoadContent("player", "clip.wav", "video", emptyMap()))
        runUntil { viewModel.status() == PlayerState.PLAYING }
        viewModel.sendEvent(PauseAction)
        runUntil { viewModel.status() == PlayerState.PAUSED }

        // The pause follows right after playback starts, so the position is below the 500 ms step
        // and the target is clamped rather than negative.
        viewModel.sendEvent(StepSeekAction.StepSeekBack)

        // The check follows the event directly, with no runUntil, so the progress is expected to
        // update synchronously.
        assertEquals(0, viewModel.progress.value)
    }

    /** The position ticks that the progress and the elapsed time follow keep coming while the clip plays. */
    @Test
    fun thePlayingClipsPositionTicks() {
        silentWav(app, "clip.wav", 30)
        val viewModel = playerViewModel()
        viewModel.sendEvent(PlayerActions.LoadContent("player", "clip.wav", "video", emptyMap()))
        runUntil { viewModel.status() == PlayerState.PLAYING }

        // Ticks are requested every 10 ms from the held player while it plays.
        val ticks = holder.player!!.positionUpdatedObservable(10, TimeUnit.MILLISECONDS).test()
        // Waiting for either a tick or an error keeps a failure from ending in a timeout.
        runUntil { ticks.valueCount() > 0 || ticks.errorCount() > 0 }
        ticks.assertNoErrors()
    }

    /** While an ad break runs the player's view state says so, and it stops saying so when the break ends. */
    @Test
    fun theViewStateIsInAnAdOnlyWhileTheBreakRuns() {
        silentWav(app, "clip.wav", 30)
        val ads = ScriptedAds()
        val viewModel = playerViewModel(localFilePlayerFactory(app, ads))
        viewModel.sendEvent(PlayerActions.LoadContent("player", "clip.wav", "video", emptyMap()))
        runUntil { viewModel.status() == PlayerState.PLAYING }

        // The view model is already playing, so its subscription exists before the break starts;
        // the check reads the state at once, without idling the looper.
        ads.breakStarts.onNext(AdBreak2())
        assertTrue(viewModel.viewStateFlow.value.player.adState.isInAd)
        ads.breakEnds.onNext(AdBreak2())
        assertFalse(viewModel.viewStateFlow.value.player.adState.isInAd)
    }

    /** The overlay's ad indicator reports an ad when the break begins and no ad when it ends. */
    @Test
    fun theAdIndicatorReportsTheAdBreakAsItRuns() {
        silentWav(app, "clip.wav", 30)
        val ads = ScriptedAds()
        // The player is built directly with the scripted ads manager, with no view model involved.
        val player = localFilePlayerFactory(app, ads).create("clip.wav", "video", emptyMap()).blockingGet()
        val indicator = AdIndicatorControl(View(app), TextView(app), View(app))
        val reported = indicator.events().test()
        // Attaching before any break is sent matters because the subjects do not replay earlier
        // events.
        indicator.attach(player)

        ads.breakStarts.onNext(AdBreak2())
        // Idling the main looper runs anything posted there before the next break event is sent.
        shadowOf(Looper.getMainLooper()).idle()
        ads.breakEnds.onNext(AdBreak2())
        shadowOf(Looper.getMainLooper()).idle()

        // assertValuesOnly requires exactly these two events, in this order, with no completion
        // and no error.
        reported.assertValuesOnly(PlayerControlEvent.AdPlayback(true), PlayerControlEvent.AdPlayback(false))
    }

    /** A tap on the overlay's retry icon asks for a retry. */
    @Test
    fun theRetryIconAsksForARetry() {
        val icon = View(app)
        // The subscription exists before the click, so the click's event is observed.
        val reported = RetryControl(icon).events().test()

        icon.performClick()

        reported.assertValuesOnly(PlayerControlEvent.Retry)
    }

    /** A tap on the overlay's share icon asks for a share. */
    @Test
    fun theShareIconAsksForAShare() {
        val icon = View(app)
        // The SHOW state is passed so that the share control is built in its shown state.
        val reported = ShareControl(icon, ShareControlState.SHOW).events().test()

        icon.performClick()

        reported.assertValuesOnly(PlayerControlEvent.Share)
    }

    /** A player whose volume is set to zero says it is muted. */
    @Test
    fun aPlayerSetToZeroVolumeIsMuted() {
        silentWav(app, "clip.wav", 30)
        val player = factory.create("clip.wav", "video", emptyMap()).blockingGet()

        // Both channels are set to zero.
        player.setVolume(0f, 0f)

        assertTrue(player.isMuted)
    }

    /** The mute action mutes an unmuted player that says it is prepared, as a cast player always does. */
    @Test
    fun theMuteActionMutesAPreparedPlayer() {
        silentWav(app, "clip.wav", 30)
        val player = factory.create("clip.wav", "video", emptyMap()).blockingGet()
        // The listener ignores mute changes, so only the player's own state is checked.
        val mute = MuteFeatureViewModel(object : MuteListener { override fun onMuteChanged(isMuted: Boolean) = Unit })
        mute.bind(playerViewModel())
        // The delegating wrapper overrides only isPrepared, so the mute action treats the player
        // as prepared without any prepare call, and every other call reaches the real player.
        mute.onEvent(PlayerActions.AttachPlayer(object : MediaPlayer by player { override val isPrepared = true }))

        mute.onEvent(MuteAction)

        assertTrue(player.isMuted)
    }

    /** A player told to mute is muted. */
    @Test
    fun aPlayerToldToMuteIsMuted() {
        silentWav(app, "clip.wav", 30)
        val player = factory.create("clip.wav", "video", emptyMap()).blockingGet()

        player.setMuted(true)

        assertTrue(player.isMuted)
    }

    /** An unmuted player says it is prepared once its prepare succeeds. */
    @Test
    fun aPlayerIsPreparedOncePrepareSucceeds() {
        silentWav(app, "clip.wav", 30)
        val player = factory.create("clip.wav", "video", emptyMap()).blockingGet()

        val prepared = player.prepare(0).test()
        // Waiting for a value or an error keeps a failed prepare from ending in a timeout.
        runUntil { prepared.valueCount() > 0 || prepared.errorCount() > 0 }

        assertTrue(player.isPrepared)
    }

    /** The progress tracker saves the position a seek starts from. */
    @Test
    fun theProgressTrackerSavesWhereASeekStarts() {
        silentWav(app, "clip.wav", 30)
        val saved = mutableListOf<Int>()
        val store = object : ProgressApi {
            // The assertion depends only on the save that a seek triggers, not on the interval or
            // the completion share.
            override val saveInterval = 10000
            override val completionPercentage = 0.9
            override fun saveProgress(contentId: String, progress: Int, sourceId: String?, isCompleted: Boolean) { saved += progress }
        }
        // The tracker writes to the single store defined above, and the content id matches the
        // file.
        val progress = ProgressTracker(listOf(store), "clip.wav", 30000, true, null)
        // The tracker is installed as a plugin of the player, so the player's seek notifications
        // reach it.
        val player = localFilePlayerFactory(app, plugins = listOf(progress)).create("clip.wav", "video", emptyMap()).blockingGet()

        // The player is never prepared or started, so the save comes from the seek notification
        // alone.
        player.seekStarted(5000)

        // Exactly one save was made, and it holds the 5000 ms position the seek started from.
        assertEquals(listOf(5000), saved)
    }
}
