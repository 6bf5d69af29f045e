package com.evtetec.abcnews.application.telemetry.adapters

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.braze.BrazeNotificationOpenedEvent
import com.evtetec.telx.mparticle.MParticleReceiver
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Handles app launch interaction events.
 *
 * This class manages the tracking of initial app launch interactions, which can occur through:
 * - Direct app launch (no prior interaction)
 * - Deeplinks
 * - Push notifications (Braze notification opened events)
 *
 * The [brazeLaunchPending] flag is used to coordinate between Braze push notification events
 * and subsequent app launch events. When a push notification is tapped, Braze fires an event
 * which sets this flag to true, causing the next app launch event to be skipped
 * (since the push notification already tracked the interaction).
 */
internal class LaunchInteractionHandler {
    /**
     * Tracks whether a Braze push notification just triggered an app launch.
     * When true, indicates the next app launch was caused by a push notification
     * and should not fire a separate launch interaction event.
     * Thread-safe using [AtomicBoolean] for concurrent access from different telemetry sources.
     */
    private val brazeLaunchPending = AtomicBoolean(false)

    /**
     * Tracks a launch interaction for DIRECT or DEEPLINK interactions.
     * Skips processing if a Braze push notification just triggered an app launch,
     * preventing duplicate event tracking.
     *
     * @param interactionType Type of interaction (DIRECT or DEEPLINK)
     * @param contextChain The context chain for telemetry data
     * @param receiver The mParticle receiver for event tracking
     */
    fun trackInteraction(
        interactionType: InteractionType,
        contextChain: TelxContextChain,
        receiver: MParticleReceiver
    ) {
        // getAndSet(false) reads and clears the flag in one atomic step, so exactly one DIRECT or
        // DEEPLINK call after a push is skipped. A separate get and set could let two concurrent
        // calls both see true.
        if (brazeLaunchPending.getAndSet(false).not()) {
            sendLaunchInteraction(
                receiver = receiver,
                contextChain = contextChain,
                type = interactionType,
            )
        }
    }

    /**
     * Handles Braze push notification events and tracks with PUSH interaction type.
     * Sets the pending flag to prevent duplicate tracking from the subsequent launch event.
     *
     * @param event Braze push notification event containing campaign, notification, and title details
     * @param contextChain The context chain for telemetry data
     * @param receiver The mParticle receiver for event tracking
     */
    fun onLaunchInteractionEvent(
        event: BrazeNotificationOpenedEvent,
        contextChain: TelxContextChain,
        receiver: MParticleReceiver
    ) {
        // The push event is always sent and never checks the flag, so two pushes in a row each
        // report.
        sendLaunchInteraction(
            receiver = receiver,
            contextChain = contextChain,
            type = InteractionType.PUSH,
            marketingCampaignId = event.payload.campaignId,
            notificationId = event.payload.notificationId?.toString(),
            notificationTitle = event.payload.notificationTitle,
            notificationMessage = event.payload.notificationText,
        )
        // The flag is set only after sending, so a launch event handled during the send is not
        // suppressed. It stays set until the next trackInteraction clears it, with no expiry.
        brazeLaunchPending.set(true)
    }
}
