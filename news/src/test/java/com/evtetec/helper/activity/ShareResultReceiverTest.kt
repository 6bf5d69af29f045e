/*
 * Drives ShareResultReceiver through a real EventBus. The receiver's courier node sends into the
 * bus, and an adapter registered for ShareInteractionEvent appends each event to Analytics.events,
 * which the tests compare. One test goes through the platform broadcast path with an installed
 * package, so the chosen app's label is looked up. The other calls onReceive directly to pin down
 * how the target name is chosen from the chosen-component extra.
 */
package com.evtetec.helper.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import com.evtetec.courier.ConstantContextNode
import com.evtetec.courier.TelxChainNode
import com.evtetec.telx.EventBus
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxReceiver
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareResultReceiverTest {

    /** The analytics end of the bus. */
    private class Analytics : TelxReceiver {
        /**
         * Filled only by the adapter registered in wireCourier, in delivery order.
         */
        val events = mutableListOf<ShareInteractionEvent>()
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val analytics = Analytics()
    private lateinit var receiver: ShareResultReceiver

    @Before
    fun wireCourier() {
        val bus = EventBus()
        // The bus needs both the receiver instance and an adapter for the event type; the
        // adapter's lambda gets the event and the target receiver and appends to that receiver's
        // list.
        bus.receivers.addReceiver(analytics)
        bus.receiverRegistry.register(
            TelxAdapter(ShareInteractionEvent::class.java, Analytics::class.java) { event, _, target ->
                target.events += event
            }
        )
        // ConstantContextNode wraps the bus's chain node, with Unit as its constant context.
        receiver = ShareResultReceiver(ConstantContextNode(TelxChainNode(bus), Unit))
    }

    /**
     * Stores the chosen-component extra as a ComponentName or as a plain String, depending on the
     * argument's type; null or any other type leaves the extra unset, which gives the "unknown"
     * case below.
     */
    private fun chosen(component: Any?) = Intent().apply {
        when (component) {
            is ComponentName -> putExtra(Intent.EXTRA_CHOSEN_COMPONENT, component)
            is String -> putExtra(Intent.EXTRA_CHOSEN_COMPONENT, component)
        }
    }

    @Test
    fun sendActionBroadcastDispatchesShareSuccessWithTheChosenAppLabel() {
        // The expected event's method is this package's nonLocalizedLabel "Chat", so the receiver
        // resolves the ComponentName's package through the package manager.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.chat"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.chat"
                nonLocalizedLabel = "Chat"
            }
        })
        // The receiver is registered as not exported and the broadcast targets the app's own
        // package, so delivery stays inside the app.
        ContextCompat.registerReceiver(
            context, receiver, IntentFilter("${context.packageName}.SEND_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED
        )

        context.sendBroadcast(
            chosen(ComponentName("com.example.chat", "com.example.chat.Main"))
                .setAction("${context.packageName}.SEND_ACTION")
                .setPackage(context.packageName)
                .putExtra("content_title", "Storm warning")
                .putExtra("content_id", "42")
                .putExtra("content_type", ShareContent.CustomContent("article"))
        )
        // sendBroadcast only queues the delivery; idling the main looper runs onReceive before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(
                ShareInteractionEvent(
                    ShareInteractionDetail.SUCCESS, ShareContent.CustomContent("article"), "Storm warning", "42", "Chat"
                )
            ),
            analytics.events
        )
    }

    @Test
    fun targetNameRules() {
        receiver.onReceive(context, chosen("CLIPBOARD"))
        receiver.onReceive(context, chosen("Messaging"))
        receiver.onReceive(context, chosen(null))
        receiver.onReceive(context, chosen("no-component-shape"))
        // This package is not installed, so no label is found and the expected method falls back
        // to the package name itself.
        receiver.onReceive(context, chosen(ComponentName("com.not.installed", "com.not.installed.A")))
        // A null context and a null intent still produce an event instead of throwing.
        receiver.onReceive(null, null)

        assertEquals(
            listOf("copy link", "sms", "unknown", "unknown", "com.not.installed", "unknown"),
            analytics.events.map { it.method }
        )
        // without extras the event is still a success, with empty title and id
        assertEquals(
            ShareInteractionEvent(ShareInteractionDetail.SUCCESS, null, "", "", "unknown"),
            analytics.events.last()
        )
    }
}
