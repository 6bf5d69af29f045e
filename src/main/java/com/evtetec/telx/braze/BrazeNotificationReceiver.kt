/*
 * Broadcast receiver that turns Braze push intents into Telx events. It matches the intent action
 * against package-prefixed opened, received and deleted actions. It copies the intent's extras
 * into message data and wraps them in the matching event type. For a recognized intent only, it
 * injects its dependencies, passes the raw intent to the NotificationHandler, then dispatches the
 * event through the courier.
 */
package com.evtetec.telx.braze

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evtetec.courier.EventChainNode
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.braze.injection.BrazeReceiverDependencies
import dagger.android.AndroidInjection
import javax.inject.Inject

class BrazeNotificationReceiver: BroadcastReceiver() {

    private lateinit var courier: EventChainNode

    private lateinit var notificationHandler: NotificationHandler

    @Inject
    fun inject(dependencies: BrazeReceiverDependencies) {
        courier = dependencies.courier
        notificationHandler = dependencies.notificationHandler
    }

    private fun parseNotification(context: Context, intent: Intent): TelxEvent? {
        // The actions are built from the app's package name, so the same receiver matches
        // correctly in any app that embeds it.
        val notificationOpenedAction = context.packageName + ".intent.APPBOY_NOTIFICATION_OPENED"
        val notificationReceivedAction = context.packageName + ".intent.APPBOY_PUSH_RECEIVED"
        val notificationDeletedAction = context.packageName + ".intent.APPBOY_PUSH_DELETED"

        // -1 marks a missing notification id. It becomes null below, so a real id of -1 would also
        // read as absent.
        val notificationId = intent.getIntExtra("nid", -1)

        val messageData =
            BrazeNotificationMessageData(
                intent.getStringExtra("cid"),
                if (-1 != notificationId) notificationId else null,
                intent.getStringExtra("t"),
                intent.getStringExtra("a"),
                intent.getStringExtra("uri")
            )

        // Any other action yields null, which makes onReceive return without injecting or
        // dispatching.
        return when (intent.action) {
            notificationOpenedAction -> BrazeNotificationOpenedEvent(messageData)
            notificationReceivedAction -> BrazeNotificationReceivedEvent(messageData)
            notificationDeletedAction -> BrazeNotificationDeletedEvent(messageData)
            else -> null
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        parseNotification(context, intent)?.also {
            // Injection runs only after an action is recognized. This sets the lateinit fields
            // just before their first use, and unrelated broadcasts never pay for injection.
            AndroidInjection.inject(this, context)
            notificationHandler.handleIntent(intent)
            courier.dispatch(it)
        }
    }
}
