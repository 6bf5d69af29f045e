/*
 * Checks ConvivaSession's auto-stop timer using a virtual clock. Each test builds a session that
 * is already started, schedules or cancels the stop, and then moves the clock to find the exact
 * moment isActive turns false. The session's timer must be created after the property below has
 * installed the clock.
 */
package com.evtetec.mparticle.kits.conviva

import android.content.Context
import com.conviva.sdk.ConvivaAnalytics
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

/**
 * The Conviva kit's playback session: a paused (non-inline) session stops itself five seconds later
 * unless the player comes back first.
 */
class ConvivaSessionTest {

    /**
     * This handler makes every computation-scheduler request made after construction return this
     * TestScheduler, so timers move only when advanceTimeBy is called; resetSchedulers removes it
     * after each test.
     */
    private val clock = TestScheduler().also { scheduler -> RxJavaPlugins.setComputationSchedulerHandler { scheduler } }

    private fun startedSession(): ConvivaSession {
        val context: Context? = null
        val video = ConvivaAnalytics.buildVideoAnalytics(context)
        // startSession runs before the session is returned, so each test begins with an active
        // session.
        return ConvivaSession(video, ConvivaAnalytics.buildAdAnalytics(context, video), sessionData = mapOf("Conviva.viewerId" to "swid"))
            .also { it.startSession() }
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun autoStopEndsTheSessionFiveSecondsAfterTheFirstSchedule() {
        val session = startedSession()
        session.scheduleAutoStop()
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        session.scheduleAutoStop()

        // The second schedule at 3 s does not push the deadline back: 3000 + 1999 = 4999 ms is
        // still active, and the stop falls at exactly 5000 ms.
        clock.advanceTimeBy(1999, TimeUnit.MILLISECONDS)
        assertTrue(session.isActive)
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        assertFalse(session.isActive)
    }

    @Test
    fun aCancelledTimerKeepsTheSessionAndARestartedSessionCanBeStoppedAgain() {
        val session = startedSession()
        session.scheduleAutoStop()
        session.cancelTimer()
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        assertTrue(session.isActive)

        // Stopping and starting again shows that a session whose timer was cancelled can still arm
        // a new five-second stop.
        session.stopSession()
        session.startSession()
        session.scheduleAutoStop()
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        assertFalse(session.isActive)
    }
}
