package com.evtetec.abcnews.application.telemetry.adapters

import com.evtetec.abcnews.application.telemetry.ApplicationContext
import com.evtetec.abcnews.application.telemetry.logTypedEvent
import com.evtetec.bootstrap.activity.bootstrap.telemetry.BootstrapTelemetryEvents
import com.evtetec.libdeeplink.telemetry.DeepLinkEvent
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.braze.BrazeNotificationOpenedEvent
import com.evtetec.telx.mparticle.MParticleReceiver
import java.util.Locale

/**
 * Creates the adapters that fire launch interaction telemetry events.
 * State is kept by a shared [LaunchInteractionHandler].
 */
fun createAdapters(): Set<TelxAdapter<out TelxEvent, MParticleReceiver>> {
    // All three adapters share one handler, so the flag set by the Braze adapter suppresses the
    // next bootstrap or deeplink event. Each createAdapters call gets a fresh flag.
    val handler = LaunchInteractionHandler()
    return setOf(
        TelxAdapter<BootstrapTelemetryEvents, MParticleReceiver>(
            BootstrapTelemetryEvents::class.java,
            MParticleReceiver::class.java
        ) { _, contextChain, receiver ->
            handler.trackInteraction(InteractionType.DIRECT, contextChain, receiver)
        },
        TelxAdapter<BrazeNotificationOpenedEvent, MParticleReceiver>(
            BrazeNotificationOpenedEvent::class.java,
            MParticleReceiver::class.java
        ) { event: BrazeNotificationOpenedEvent, contextChain: TelxContextChain, receiver ->
            handler.onLaunchInteractionEvent(event, contextChain, receiver)
        },
        TelxAdapter<DeepLinkEvent, MParticleReceiver>(
            DeepLinkEvent::class.java,
            MParticleReceiver::class.java
        ) { _, contextChain, receiver ->
            handler.trackInteraction(InteractionType.DEEPLINK, contextChain, receiver)
        }
    )
}

/**
 * Sends the launch interaction telemetry event with comprehensive metadata.
 *
 * This function constructs the telemetry event with all required attributes:
 * - event_detail: Interaction type (push/deeplink/direct) in lowercase
 * - mktg_campaign_id: Braze campaign ID or empty string
 * - notification_id: Braze notification ID or empty string
 * - notification_title: Braze notification title or empty string
 * - notification_text: Braze notification message or empty string
 * - personalized_alert: Comma-separated list of followed keys or "na"
 *
 * @param receiver mParticle receiver for event tracking
 * @param contextChain Telemetry context chain containing ApplicationContext
 * @param type Type of interaction that caused the launch
 * @param marketingCampaignId Optional Braze campaign ID
 * @param notificationId Optional Braze notification ID
 * @param notificationTitle Optional Braze notification title
 * @param notificationMessage Optional Braze notification message
 */
internal fun sendLaunchInteraction(
    receiver: MParticleReceiver?,
    contextChain: TelxContextChain,
    type: InteractionType,
    marketingCampaignId: String? = null,
    notificationId: String? = null,
    notificationTitle: String? = null,
    notificationMessage: String? = null
) {
    // Extract ApplicationContext from telemetry chain to get followed tags
    val applicationContext = contextChain.asSequence()
        .filterIsInstance<ApplicationContext>()
        .firstOrNull()
    // "na" appears only when no ApplicationContext is in the chain. A context with no followed
    // keys sends an empty string instead.
    val personalizedAlert = applicationContext?.let {
        it.followingKeys().joinToString(",")
    } ?: "na"
    val eventDetail = type.name.lowercase(Locale.ENGLISH)
    // Null notification fields become "", so all six attributes are always present. DIRECT and
    // DEEPLINK launches send all four notification fields as "".
    receiver?.logTypedEvent(
        eventName = "launch interaction",
        contextChain = contextChain,
        attributes = mapOf(
            "event_detail" to eventDetail,
            "mktg_campaign_id" to (marketingCampaignId ?: ""),
            "notification_id" to (notificationId ?: ""),
            "notification_title" to (notificationTitle ?: ""),
            "notification_text" to (notificationMessage ?: ""),
            "personalized_alert" to personalizedAlert
        )
    )
}
