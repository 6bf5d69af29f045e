/*
 * Sends intents straight to BrazeNotificationReceiver.onReceive, then checks what reaches a real
 * EventBus and a recording NotificationHandler. Robolectric starts InjectingApp, whose injector
 * counts its calls and injects the dependencies set in init. Each receiver thus gets a courier
 * wrapping the bus with the context push. The bus routes all three Braze notification event
 * classes to one PushReceiver, which records each event with its chain. Actions are built as the
 * app's package name, then .intent., then a Braze action name.
 */
package com.evtetec.telx.braze

import android.app.Application
import android.content.Intent
import com.evtetec.courier.ConstantContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.courier.TelxChainNode
import com.evtetec.telx.EventBus
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.TelxReceiver
import com.evtetec.telx.braze.injection.BrazeReceiverDependencies
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Push: Braze's notification broadcasts become telemetry events on the courier. The app's Dagger graph
 * is replaced by a test application whose injector hands in the courier and the notification handler.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrazeNotificationReceiverTest.InjectingApp::class)
class BrazeNotificationReceiverTest {

    class InjectingApp : Application(), HasAndroidInjector {
        /**
         * Set in the test's init block, before any receive call; an injection before that would
         * throw UninitializedPropertyAccessException.
         */
        lateinit var dependencies: BrazeReceiverDependencies
        /**
         * Counts injector calls, letting the last test show that a foreign action returns before
         * injection.
         */
        var injections = 0

        override fun androidInjector() = AndroidInjector<Any> {
            injections++
            (it as BrazeNotificationReceiver).inject(dependencies)
        }
    }

    private class PushReceiver : TelxReceiver

    private val app = RuntimeEnvironment.getApplication() as InjectingApp
    private val bus = EventBus()
    private val delivered = mutableListOf<Pair<TelxEvent, List<Any>>>()
    private val handled = mutableListOf<Intent>()

    init {
        // A single receiver instance serves all three adapters, because the bus rejects a second
        // receiver of the same type.
        bus.receivers.addReceiver(PushReceiver())
        listOf(
            BrazeNotificationOpenedEvent::class.java,
            BrazeNotificationReceivedEvent::class.java,
            BrazeNotificationDeletedEvent::class.java
        ).forEach { type ->
            bus.receiverRegistry.register(TelxAdapter(type, PushReceiver::class.java) { event, chain, _ ->
                delivered += event to chain.toList()
            })
        }
        app.dependencies = object : BrazeReceiverDependencies {
            override val courier: EventChainNode = ConstantContextNode(TelxChainNode(bus), "push")
            override val notificationHandler = object : NotificationHandler {
                override fun handleIntent(intent: Intent) {
                    handled += intent
                }
            }
        }
    }

    /**
     * Applies the extras, hands the intent to a new receiver, and returns the same intent to
     * compare with what the handler got.
     */
    private fun receive(action: String, extras: Intent.() -> Unit = {}): Intent =
        Intent("${app.packageName}.intent.$action").apply(extras).also {
            BrazeNotificationReceiver().onReceive(app, it)
        }

    @Test
    fun anOpenedNotificationIsHandledAndDispatchedWithItsData() {
        val intent = receive("APPBOY_NOTIFICATION_OPENED") {
            putExtra("cid", "campaign-7")
            // nid goes in as an int extra, matching the 42 the expected message data holds.
            putExtra("nid", 42)
            putExtra("t", "Breaking")
            putExtra("a", "Story text")
            putExtra("uri", "news://story/1")
        }

        assertEquals(listOf(intent), handled)
        assertEquals(
            BrazeNotificationOpenedEvent(
                BrazeNotificationMessageData("campaign-7", 42, "Breaking", "Story text", "news://story/1")
            ) to listOf("push"),
            delivered.single()
        )
    }

    @Test
    fun receivedAndDeletedMapToTheirEventsAndAMissingIdIsNull() {
        // No extras at all, so every field of the received event's data is expected to be null.
        receive("APPBOY_PUSH_RECEIVED")
        receive("APPBOY_PUSH_DELETED") { putExtra("cid", "campaign-7") }

        // copy changes only campaignId, matching the deleted intent, which carried only cid.
        val none = BrazeNotificationMessageData(null, null, null, null, null)
        assertEquals(
            listOf(
                BrazeNotificationReceivedEvent(none),
                BrazeNotificationDeletedEvent(none.copy(campaignId = "campaign-7"))
            ),
            delivered.map { it.first }
        )
    }

    @Test
    fun anotherAppsActionIsIgnoredWithoutInjecting() {
        // The action's package prefix is not the app's, so the receiver is expected to ignore it
        // before asking for injection.
        BrazeNotificationReceiver().onReceive(app, Intent("other.app.intent.APPBOY_NOTIFICATION_OPENED"))

        assertEquals(0, app.injections)
        assertTrue(handled.isEmpty() && delivered.isEmpty())
    }
}
