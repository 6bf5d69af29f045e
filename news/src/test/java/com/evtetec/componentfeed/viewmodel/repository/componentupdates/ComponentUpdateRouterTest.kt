/*
 * Builds a real FastCastClient over a fake socket network with a stub server-details API. It
 * registers RefreshingComponentUpdates for ComponentFastcastUpdate messages: its refresh function
 * records the component id and answers a fixed snapshot, and its deserializer turns each push
 * payload into an update or a removal. Tests subscribe through the router, drive the fake socket
 * by hand, and check the updates that arrive, the frames the socket sent and how often the
 * snapshot was fetched. setUp swaps the computation scheduler for a TestScheduler, and tearDown
 * restores it and unregisters the kill switch.
 */
package com.evtetec.componentfeed.viewmodel.repository.componentupdates

import com.evtetec.fastcast.FakeSocket
import com.evtetec.fastcast.FakeSocketNetwork
import com.evtetec.fastcast.FastCastClient
import com.evtetec.fastcast.TopicUpdate
import com.evtetec.fastcast.android.connection.killswitch.CloseOnNoActivityKillSwitch
import com.evtetec.fastcast.common.Duration
import com.evtetec.fastcast.connection.WebSocketConnectionOptions
import com.evtetec.fastcast.connection.retry.LinearBackoffRetry
import com.evtetec.fastcast.serverdetails.ServerDetailsFetcher
import com.evtetec.fastcast.serverdetails.WebSocketServerDetails
import com.evtetec.fastcast.serverdetails.WebSocketServerDetailsApi
import com.evtetec.model.core.FastcastMessage
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.squareup.moshi.Moshi
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/**
 * Live feed updates: a feed component that names a fastcast topic is routed, by its message class,
 * to the handler ComponentUpdatesInjectionModule registers for it; it gets its fresh snapshot
 * first, then every push on its topic, through the app's FastCastClient.
 */
@RunWith(RobolectricTestRunner::class)
class ComponentUpdateRouterTest {

    /** The socket opens and the server confirms the session. */
    private fun FakeSocket.connect() {
        open()
        // The session id s1 given in this frame is the one the subscribe frame is expected to
        // carry.
        receive("""{"op":"C","rc":200,"sid":"s1","hbi":30}""")
    }

    private val network = FakeSocketNetwork()
    /**
     * Registered for activity lifecycle callbacks in setUp and removed in tearDown, so it does not
     * outlive a test.
     */
    private val killSwitch = CloseOnNoActivityKillSwitch(Duration(5, TimeUnit.SECONDS))
    private val snapshot = ComponentData.StandardComponentData(Card2.AdCard.Title2("score-1", "2-1"))
    private val refreshed = mutableListOf<String>()
    private lateinit var router: ComponentUpdateRouter

    /** A push names the new score; "final" removes the component. */
    private val scorePushes = object : RefreshingComponentUpdates.UpdateDeserializer {
        override fun deserialize(
            subscriptionInfo: FastcastMessage.ComponentFastcastUpdate,
            update: TopicUpdate
        ): Maybe<ComponentUpdate> = Maybe.just(
            if (update.payload.data == "final") {
                ComponentUpdate.RemoveComponent(subscriptionInfo.componentId)
            } else {
                ComponentUpdate.UpdateComponent(
                    subscriptionInfo.componentId,
                    ComponentData.StandardComponentData(Card2.AdCard.Title2(subscriptionInfo.componentId, update.payload.data))
                )
            }
        )
    }

    /**
     * Every component here listens on topic "scores"; tests call this again for the same id, and
     * the router treats those calls as the same component.
     */
    private fun scores(componentId: String) = FastcastMessage.ComponentFastcastUpdate(
        componentId,
        FastcastMessage.FastcastUpdate("scores", emptyList(), "https://feeds.example/$componentId")
    )

    /**
     * The unchecked cast widens the map's handler type to the UpdateHandler<in FastcastMessage>
     * that the router's constructor takes.
     */
    @Suppress("UNCHECKED_CAST")
    @Before
    fun setUp() {
        // With a TestScheduler, time-based work on the computation scheduler runs only if the test
        // advances its clock, which these tests never do.
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        val api = object : WebSocketServerDetailsApi {
            // Server details resolve at once, so connecting never waits on a real lookup.
            override fun serverDetails(url: String): Single<WebSocketServerDetails> =
                Single.just(WebSocketServerDetails("10.0.0.1", 443, "tok"))
        }
        val client = FastCastClient(
            "news",
            ServerDetailsFetcher(Single.just("https://fastcast.example/details"), api),
            network,
            Moshi.Builder(),
            WebSocketConnectionOptions(connectionRetryTimerFactory = LinearBackoffRetry(Duration(5, TimeUnit.SECONDS))),
            killSwitch
        )
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(killSwitch)
        router = ComponentUpdateRouter(
            mapOf(
                FastcastMessage.ComponentFastcastUpdate::class to RefreshingComponentUpdates(client, scorePushes) { info ->
                    refreshed += info.componentId
                    // Every subscribe that reaches this handler fetches the snapshot once, so
                    // refreshed counts those subscriptions.
                    Single.just(snapshot)
                }
            ) as Map<KClass<out FastcastMessage>, ComponentUpdateRouter.UpdateHandler<in FastcastMessage>>
        )
    }

    @After
    fun tearDown() {
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(killSwitch)
        // Restores the default scheduler handlers so the TestScheduler does not reach other tests.
        RxJavaPlugins.reset()
    }

    @Test
    fun componentGetsItsSnapshotThenEachPushOnItsTopic() {
        // The subscription makes the client open a socket through the fake network, so exactly one
        // socket exists afterwards.
        val updates = router.subscribe(scores("score-1")).test()

        val socket = network.sockets.single()
        socket.connect()
        // The second sent frame is the subscribe to topic "scores" under session s1.
        assertEquals("""{"tc":"scores","sid":"s1","op":"S"}""", socket.sent[1])
        socket.receive("""{"op":"P","tc":"scores","pl":"3-1","mid":7}""")
        // Two pushes with message ids 7 and 8: the first becomes an update with text "3-1", the
        // second removes the component.
        socket.receive("""{"op":"P","tc":"scores","pl":"final","mid":8}""")

        // The snapshot is fetched once at the start, and pushes do not fetch it again.
        assertEquals(listOf("score-1"), refreshed)
        updates.assertValues(
            ComponentUpdate.UpdateComponent("score-1", snapshot),
            ComponentUpdate.UpdateComponent("score-1", ComponentData.StandardComponentData(Card2.AdCard.Title2("score-1", "3-1"))),
            ComponentUpdate.RemoveComponent("score-1")
        )
    }

    @Test
    fun secondSubscribeForTheSameComponentGetsNothingUntilUnsubscribed() {
        router.subscribe(scores("score-1")).test()

        // While the first subscription is live, a repeat for score-1 completes empty and does not
        // refresh.
        router.subscribe(scores("score-1")).test().assertNoValues().assertComplete()

        router.unsubscribe(scores("score-1"))
        // After unsubscribe the component counts as new, so a second snapshot is fetched and
        // refreshed holds the id twice.
        router.subscribe(scores("score-1")).test().assertValue(ComponentUpdate.UpdateComponent("score-1", snapshot))
        assertEquals(listOf("score-1", "score-1"), refreshed)
    }

    @Test
    fun messageWithoutARegisteredHandlerGetsNoUpdates() {
        // FastcastTopic has no entry in the handler map, so the router completes empty and no
        // socket is ever opened.
        router.subscribe(FastcastMessage.FastcastTopic("blog-1")).test().assertNoValues().assertComplete()

        assertEquals(emptyList<FakeSocket>(), network.sockets)
    }
}
