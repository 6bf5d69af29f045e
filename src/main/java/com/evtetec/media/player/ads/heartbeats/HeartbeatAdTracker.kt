/*
 * Infers when a stream is in a commercial or in a program, and reports it through the AdController
 * interface, using JSON heartbeat and transition payloads read from the Walkman player's state
 * plus its playback and session events. initialize subscribes three player streams on computation
 * threads. Heartbeats, transitions and two one-shot Rx timers all feed setCurrentContent, which
 * stores currentContent and pushes each change as a (previous, new) pair into contentSubject. The
 * ad start, end, info and update streams are filters over those pairs, and the position and
 * schedule members return fixed values.
 */
package com.evtetec.media.player.ads.heartbeats

import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.ads.AdBreak2
import com.evtetec.media.player.ads.AdController
import com.evtetec.media.player.ads.AdInfo
import com.evtetec.media.player.ads.AdType
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.player.common.event.SessionEvent
import com.evtetec.media.walkman.WalkmanPlayer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class HeartbeatAdTracker(private val walkman: WalkmanPlayer) : AdController {

    private val moshi: Moshi by lazy {
        Moshi.Builder()
            .build()
    }

    private val transitionAdapter: JsonAdapter<Transition> by lazy {
        moshi.adapter(Transition::class.java)
    }

    @OptIn(ExperimentalStdlibApi::class)
    private val heartbeatAdapter: JsonAdapter<List<ContentInfo>> by lazy {
        moshi.adapter<List<ContentInfo>>()
    }

    /**
     * Wall-clock milliseconds of the last heartbeat or program end; while null, each slate timeout
     * just re-arms the timer.
     */
    private var lastHeartbeatTime: Long? = null
    private var slateTimer: Disposable? = null
    private var commercialTimer: Disposable? = null
    /**
     * Set by a heartbeat, a program transition, a commercial timeout or a transition out of known
     * non-commercial content, and cleared only by release; selects which timer the playback and
     * session handlers act on.
     */
    private var programActive = false
    private var started = false
    private val disposables = CompositeDisposable()
    private var currentContent: ContentInfo? = null
    /**
     * A hot subject with no replay, so a subscriber sees only the changes made after it
     * subscribes.
     */
    private val contentSubject = PublishSubject.create<Pair<ContentInfo?, ContentInfo>>()
    override val adState: AdType = AdType.EspnHeartbeatsType
    @set:JvmName("updateEnabled") var enabled: Boolean = true

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override val isAdAvailable = started

    private val currentTimeMillis: Long
        get() = System.currentTimeMillis()

    /**
     * Rebuilt on every read, using the player position at that moment.
     */
    override val currentAdInfo: AdInfo?
        get() = if (currentContent?.isCommercial == true) {
            currentContent?.toAdBreak(getPlayerPosition())
        } else {
            null
        }

    override val isActive: Boolean
        get() = currentContent?.isCommercial ?: false

    override val adStartEvents: Observable<AdBreak2>
        get() = contentSubject
            .filter(::isCommercialStarted)
            .map { AdBreak2() }

    override val adEndEvents: Observable<AdBreak2>
        get() = contentSubject
            .filter(::isCommercialEnded)
            .map { AdBreak2() }

    override val adBreakStream: Observable<Pair<AdBreak2, Int>>
        get() = Observable.empty()

    override val adInfoStream: Observable<AdInfo>
        get() = contentSubject
            .filter(::isNewCommercial)
            .map { it.second.toAdBreak(getPlayerPosition()) }

    override fun getAdBreakSchedule(contentDuration: Int): List<Pair<Int, Boolean>>? {
        return null
    }

    override val adInfoIndexStream: Observable<Pair<AdInfo, Int>>
        get() = Observable.empty()

    override val completionStream: Observable<Unit>
        get() = Observable.empty()

    /**
     * Emits info for the commercial being left (pair.first) whenever it is replaced by different
     * content, including another commercial.
     */
    override val adInfoUpdates: Observable<AdInfo>
        get() = contentSubject
            .filter(::isCommercialChanged)
            .filter { it.first != null }
            .map { it.first!!.toAdBreak(getPlayerPosition()) }

    override fun toAbsolutePosition(contentPosition: Int) = -1

    override fun convertAbsolutePositionToContentPosition(
        absolutePosition: Int,
        timeUnit: TimeUnit
    ) = -1

    override fun prepareAt(
        absolutePosition: Int,
        mediaPlayer: MediaPlayer
    ) = Single.just(mediaPlayer)

    override fun initialize() {
        subscribeMetadata()
        subscribeAdEvents()
        subscribePlayerEvents()
    }

    /**
     * CompositeDisposable stays disposed and disposes anything added later, so a later initialize
     * would not keep its subscriptions. setCurrentContent(null) clears the content without
     * emitting.
     */
    override fun release() {
        disposables.dispose()
        disposeCommercialTimer()
        disposeSlateTimer()
        setCurrentContent(null)
        lastHeartbeatTime = null
        programActive = false
    }

    private fun getPlayerPosition(): Int = com.evtetec.media.walkman.WalkmanPositions.position(walkman).toInt()

    private fun subscribeAdEvents() {
        walkman.observePlaybackEvents()
            .observeOn(Schedulers.computation())
            .subscribe { state ->
                when (state) {
                    PlayerState.PAUSED -> resumeCommercialTimer()
                    PlayerState.PLAYING -> resumeSlateTimer()
                    else -> { /* Do nothing */
                    }
                }
            }.let(disposables::add)
    }

    /**
     * Only disposes: the slate timer while programActive, otherwise the commercial timer.
     */
    private fun resumeCommercialTimer() {
        if (programActive) {
            disposeSlateTimer()
        } else {
            disposeCommercialTimer()
        }
    }

    /**
     * Arms the slate timer while programActive, otherwise the commercial timer.
     */
    private fun resumeSlateTimer() {
        if (programActive) {
            startSlateTimer()
        } else {
            startCommercialTimer()
        }
    }

    private fun subscribeMetadata() {
        // Payloads are decoded as UTF-8 JSON and routed by owner; other owners and payloads that
        // parse to null or fail to parse are ignored.
        walkman.observeState()
            .observeOn(Schedulers.computation())
            .subscribe { info ->
                when (info.owner) {
                    "com.solrotix.authnet.heartbeat" -> try { heartbeatAdapter.fromJson(info.data.decodeToString()) } catch (e: Exception) { null }?.let(::handleHeartbeat)
                    "com.solrotix.authnet.transition" -> try { transitionAdapter.fromJson(info.data.decodeToString()) } catch (e: Exception) { null }?.let(::handleTransition)
                }
            }.let(disposables::add)
    }

    private fun subscribePlayerEvents() {
        walkman.observePlayerEvents()
            .observeOn(Schedulers.computation())
            .subscribe {
                when (it) {
                    SessionEvent.ENDED -> onContentEnded()
                    SessionEvent.STARTED -> onContentStarted()
                }
            }.let(disposables::add)
    }

    /**
     * The heartbeat clock is reset to the moment a program ends, so the slate gap is measured from
     * then.
     */
    private fun onContentEnded() {
        if (programActive && currentContent?.type == ContentType.PROGRAM) {
            lastHeartbeatTime = currentTimeMillis
            startSlateTimer()
        } else {
            startCommercialTimer()
        }
    }

    private fun onContentStarted() {
        resumeCommercialTimer()
    }

    private fun startSlateTimer() {
        disposeSlateTimer()
        // Observable.timer fires once on the computation scheduler; disposing the previous timer
        // first keeps a single slate timer armed.
        slateTimer = Observable.timer(10, TimeUnit.SECONDS)
            .subscribe(::onSlateTimeout)
    }

    private fun onSlateTimeout(tick: Long) {
        checkHeartbeatGap()
    }

    /**
     * With a heartbeat at t=0 and no further ones, the checks at 10s (gap 10000) and 20s (gap
     * 20000) re-arm the timer. At 30s the gap is 30000, above 20000, so a commercial is declared.
     */
    private fun checkHeartbeatGap() {
        val previousHeartbeatTime = lastHeartbeatTime

        if (previousHeartbeatTime == null) {
            startSlateTimer()
        } else {
            val heartbeatGap = currentTimeMillis - previousHeartbeatTime
            if (heartbeatGap > 20_000) {
                // The timer is not re-armed here; the next heartbeat or program transition re-arms
                // it.
                setCurrentContent(ContentInfo(ContentType.COMMERCIAL))
            } else {
                startSlateTimer()
            }
        }
    }

    /**
     * Null clears the content silently, and a value equal to the current one emits nothing. Each
     * emitted pair therefore has differing sides, so the inequality checks in the predicates below
     * always hold.
     */
    private fun setCurrentContent(value: ContentInfo?) {
        if (value != null && value != currentContent) {
            contentSubject.onNext(currentContent to value)
        }
        currentContent = value
    }

    private fun startCommercialTimer() {
        commercialTimer = Observable.timer(15, TimeUnit.SECONDS)
            .subscribe(::onCommercialTimeout)
    }

    private fun onCommercialTimeout(tick: Long) {
        // Acts only while no program has been seen; afterwards the slate timer is what detects
        // commercials.
        if (!programActive) {
            programActive = true
            setCurrentContent(ContentInfo(ContentType.COMMERCIAL))
        }
    }

    private fun disposeCommercialTimer() {
        commercialTimer?.dispose()
    }

    private fun disposeSlateTimer() {
        slateTimer?.dispose()
    }

    /**
     * Any slate or commercial entry makes the first isCommercial entry current; otherwise the
     * first program entry becomes current. For example, [PROGRAM, COMMERCIAL] selects the
     * commercial. An empty list clears the content and arms the slate timer.
     */
    private fun handleHeartbeat(contentInfo: List<ContentInfo>) {
        lastHeartbeatTime = currentTimeMillis
        disposeCommercialTimer()
        markProgramActive()

        contentInfo.forEach { info ->
            when (info.type) {
                ContentType.SLATE, ContentType.COMMERCIAL -> {
                    val firstCommercial = contentInfo.firstOrNull { it.isCommercial }
                    // This is null when no entry has isCommercial true, which clears the content
                    // without an event.
                    setCurrentContent(firstCommercial)
                    // This leaves handleHeartbeat, so no slate timer is armed while in a slate or
                    // commercial.
                    return
                }
                else -> { /* Do nothing */
                }
            }
        }

        val firstProgram = contentInfo.firstOrNull { it.type == ContentType.PROGRAM }
        setCurrentContent(firstProgram)
        startSlateTimer()
    }

    /**
     * A transition to non-program content stops both timers only when the current content is known
     * to be non-commercial. A transition to a program arms the slate watch. In both cases the
     * target becomes current.
     */
    private fun handleTransition(transition: Transition) {
        if (transition.to.type != ContentType.PROGRAM) {
            if (currentContent?.isCommercial == false) {
                programActive = true
                disposeCommercialTimer()
                disposeSlateTimer()
            }
        } else {
            markProgramActive()
            startSlateTimer()
        }
        setCurrentContent(transition.to)
    }

    private fun markProgramActive() {
        if (!programActive) {
            programActive = true
        }
    }

    private fun isCommercialEnded(pair: Pair<ContentInfo?, ContentInfo>): Boolean {
        val (previous, current) = pair
        // For example, COMMERCIAL followed by PROGRAM matches; a null previous never does.
        return previous?.isCommercial == true && !current.isCommercial
    }

    private fun isCommercialStarted(pair: Pair<ContentInfo?, ContentInfo>): Boolean {
        val (previous, current) = pair
        // A null previous counts as non-commercial, so the first commercial ever seen starts a
        // break.
        return previous?.isCommercial != true && current.isCommercial
    }

    private fun isCommercialChanged(pair: Pair<ContentInfo?, ContentInfo>): Boolean {
        val (previous, current) = pair
        // Unlike isCommercialEnded, this also matches one commercial replaced by another.
        return previous?.isCommercial == true && current != previous
    }

    private fun isNewCommercial(pair: Pair<ContentInfo?, ContentInfo>): Boolean {
        val (previous, current) = pair
        // This matches every emitted commercial, including commercial-to-commercial changes that
        // isCommercialStarted skips.
        return current.isCommercial && current != previous
    }
}
