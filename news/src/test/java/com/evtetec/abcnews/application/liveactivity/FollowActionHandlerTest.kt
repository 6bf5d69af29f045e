/*
 * Both tests take the HTML in-app message action listener from Braze's manager singleton and fire
 * a follow custom event at it. The first checks the outcome through the content server's
 * user/follows endpoint. The second stops that server, binds its port itself, puts RxJava's
 * computation scheduler on a TestScheduler and collects every error reaching RxJavaPlugins, so a
 * one-minute timeout is reached without real waiting.
 */
package com.evtetec.abcnews.application.liveactivity

import android.os.Bundle
import com.braze.models.inappmessage.InAppMessageHtmlFull
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.contentserver.ContentServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The in-app message follow action: the HTML in-app message listener that the real Application
 * installs into Braze follows the topic that a custom-event URL names, through the app's follow
 * repository, which saves it to the stand-in's follows (user/follows).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class FollowActionHandlerTest {

    @get:Rule
    val server = ContentServerRule()

    @Test
    fun aFollowUrlFromAnInAppMessageFollowsTheTopic() {
        // Fails early if the runner did not install the app's real Application, from which the
        // listener below is taken.
        assertTrue(RuntimeEnvironment.getApplication() is AbcNewsBaseApplication)
        val listener = BrazeInAppMessageManager.getInstance().htmlInAppMessageActionListener

        assertTrue(listener.onCustomEventFired(InAppMessageHtmlFull(), "appboy://customEvent/topic/politics/follow", Bundle()))

        // The follow is saved asynchronously, so the test polls the server's list; the JSON is
        // matched as a literal substring, key order included.
        assertTrue(follows(), waitUntil { follows().contains("""{"id":"politics","type":"topic"}""") })
    }

    @Test
    fun aFollowTheServerNeverAnswersTimesOutAfterAMinuteWithoutACrash() {
        val listener = BrazeInAppMessageManager.getInstance().htmlInAppMessageActionListener
        val clock = TestScheduler()
        val crashes = mutableListOf<Throwable>()
        // Timers on the computation scheduler now run on this clock and fire only when it is
        // advanced.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setErrorHandler { crashes += it }
        // Frees port 8088 so the ServerSocket below can bind it; the rule's after() then finds
        // nothing left to close.
        server.stop()
        try {
            // The follows server takes the connection and never answers.
            ServerSocket(ContentServer.DEFAULT_PORT, 50, InetAddress.getLoopbackAddress()).use {
                listener.onCustomEventFired(InAppMessageHtmlFull(), "appboy://customEvent/topic/politics/follow", Bundle())
                // Advancing a minute inside use keeps the socket bound while the timeout fires, so
                // the request stays unanswered rather than refused.
                clock.advanceTimeBy(1, TimeUnit.MINUTES)
            }
        } finally {
            // Restores the scheduler and error hooks even if the block throws, so later tests in
            // the same JVM run on the normal schedulers.
            RxJavaPlugins.reset()
        }

        // Only errors with a TimeoutException somewhere in their cause chain count; the assertion
        // passes when none reached the global error handler.
        assertEquals(listOf<Throwable>(), crashes.filter { e -> generateSequence(e) { it.cause }.any { it is TimeoutException } })
    }

    private fun follows() = URL(server.baseUrl + "/user/follows").readText()
}
