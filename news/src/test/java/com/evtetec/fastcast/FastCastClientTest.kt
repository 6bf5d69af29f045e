/*
 * Tests the FastCast client's socket life cycle with no real network. FakeSocketNetwork hands each
 * socket the client opens to the test, which plays the server by calling open, receive and the
 * listener's onFailure. A TestScheduler installed as Rx's computation scheduler makes every timed
 * step move only when the test advances it. The kill switch is registered for activity lifecycle
 * callbacks, so Robolectric activities pausing and resuming drive it. Each test starts by
 * observing one topic, since that observation is what makes the client open its socket.
 */
package com.evtetec.fastcast

import android.app.Activity
import com.evtetec.fastcast.android.connection.killswitch.CloseOnNoActivityKillSwitch
import com.evtetec.fastcast.common.Duration
import com.evtetec.fastcast.common.Topic
import com.evtetec.fastcast.connection.WebSocketConnectionOptions
import com.evtetec.fastcast.connection.retry.LinearBackoffRetry
import com.evtetec.fastcast.serverdetails.ServerDetailsFetcher
import com.evtetec.fastcast.serverdetails.WebSocketServerDetails
import com.evtetec.fastcast.serverdetails.WebSocketServerDetailsApi
import com.squareup.moshi.Moshi
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FastCastClientTest {

    private val time = TestScheduler()
    private val network = FakeSocketNetwork()
    /**
     * Five seconds is the pause-to-shutdown delay that the last test steps through.
     */
    private val killSwitch = CloseOnNoActivityKillSwitch(Duration(5, TimeUnit.SECONDS))
    private lateinit var client: FastCastClient

    @Before
    fun setUp() {
        // Any delay the client schedules on the computation scheduler now waits for time;
        // RxJavaPlugins.reset in tearDown undoes this for later tests.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        val api = object : WebSocketServerDetailsApi {
            override fun serverDetails(url: String): Single<WebSocketServerDetails> =
                Single.just(WebSocketServerDetails("10.0.0.1", 443, "tok"))
        }
        client = FastCastClient(
            "news",
            ServerDetailsFetcher(Single.just("https://fastcast.example/details"), api),
            network,
            Moshi.Builder(),
            WebSocketConnectionOptions(connectionRetryTimerFactory = LinearBackoffRetry(Duration(5, TimeUnit.SECONDS))),
            killSwitch
        )
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(killSwitch)
    }

    @After
    fun tearDown() {
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(killSwitch)
        RxJavaPlugins.reset()
    }

    private fun FakeSocket.connect() {
        open()
        // Plays the server's connect answer; the session id is s plus the socket count, so the
        // first socket gets s1 and the third s3, which the subscribe messages must echo.
        receive("""{"op":"C","rc":200,"sid":"s${network.sockets.size}","hbi":30}""")
    }

    @Test
    fun pushForASubscribedTopicReachesTheSubscriber() {
        val updates = client.observeTopic("scores").test()
        val socket = network.sockets.single()
        // OkHttp keeps a wss:// address as https://
        assertEquals("https://10.0.0.1/FastcastService/pubsub/profiles/news?TrafficManager-Token=tok", socket.request.url.toString())

        socket.connect()
        // The client's own connect message goes first and its subscribe for scores second,
        // carrying the session id it was given.
        assertEquals("""{"op":"C"}""", socket.sent[0])
        assertEquals("""{"tc":"scores","sid":"s1","op":"S"}""", socket.sent[1])

        // A push for a topic nobody observes is dropped; assertValues then checks that only the
        // mid 7 push arrived.
        socket.receive("""{"op":"P","tc":"other","pl":"x","mid":1}""")
        socket.receive("""{"op":"P","tc":"scores","pl":"3-1","mid":7}""")

        updates.assertValues(
            TopicUpdate(7, Topic("scores"), TopicUpdate.Payload(TopicUpdate.Payload.PayloadType.PUSH, "3-1"))
        )
    }

    @Test
    fun lostConnectionIsRetriedWithLinearBackoffAndTheTopicResubscribed() {
        client.observeTopic("scores").test()
        network.sockets[0].connect()

        network.sockets[0].listener.onFailure(network.sockets[0], IOException("reset"), null)
        // triggerActions runs only what is due at the current virtual time, so a new socket here
        // means the retry was not delayed.
        time.triggerActions() // first retry after a connection that worked has no delay
        val second = network.sockets[1]

        // a socket that fails before it opens waits one backoff step more
        second.listener.onFailure(second, IOException("refused"), null)
        // After the second failure the retry waits the 5-second step: at 4 seconds no third socket
        // exists, and at 5 it does.
        time.advanceTimeBy(4, TimeUnit.SECONDS)
        assertEquals(2, network.sockets.size)
        time.advanceTimeBy(1, TimeUnit.SECONDS)
        val third = network.sockets[2]

        third.connect()
        assertEquals("""{"tc":"scores","sid":"s3","op":"S"}""", third.sent[1])
    }

    @Test
    fun noResumedActivityForTheDelayShutsTheFeedDown() {
        val updates = client.observeTopic("scores").test()
        val socket = network.sockets.single()
        socket.connect()
        socket.receive("""{"op":"S","rc":200,"tc":"scores"}""")

        // setup leaves the activity resumed; each pause starts the kill switch's 5-second
        // countdown.
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        activity.pause()
        time.advanceTimeBy(4, TimeUnit.SECONDS)
        activity.resume() // back in time: the pending signal is dropped
        time.advanceTimeBy(10, TimeUnit.SECONDS)
        updates.assertNotComplete()

        // Paused again for the full 5 seconds, the client completes the stream, and the socket's
        // last sent message carries op U.
        activity.pause()
        time.advanceTimeBy(5, TimeUnit.SECONDS)
        updates.assertComplete()
        assertTrue(socket.sent.last().contains(""""op":"U""""))
    }
}
