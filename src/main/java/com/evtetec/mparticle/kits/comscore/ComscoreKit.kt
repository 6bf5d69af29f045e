/*
 * Bridges media events to comScore streaming analytics. onKitCreate reads the publisher id,
 * application name and auto update mode from settings, registers a publisher configuration
 * carrying a cs_ucfr consent label, and starts Analytics. logEvent routes each MediaEvent by its
 * session id to a MediaSessionTracker. A tracker is created on "Media Session Start" and dropped
 * once its processEvent returns true. onSetUserAttribute uses the publisherId stored at creation
 * to find the same publisher configuration, so attribute updates only work after onKitCreate has
 * run.
 */
package com.evtetec.mparticle.kits.comscore

import android.content.Context
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.mparticle.BaseEvent
import com.mparticle.consent.ConsentState
import com.mparticle.kits.FilteredMParticleUser
import com.mparticle.kits.KitIntegration
import com.mparticle.kits.ReportingMessage
import com.mparticle.media.events.MediaEvent

private const val API_KEY = "publisherId"
private const val APP_NAME = "applicationName"
private const val AUTO_UPDATE_MODE = "autoUpdateMode"
private const val CCPA_CHOICE = "ccpa_choice"

private const val FOREGROUND_AND_BACKGROUND_UI_STRING = "Foreground and Background"
private const val DISABLED_UI_STRING = "Disabled"

// comScore usage properties auto update modes
private const val FOREGROUND = 20500
private const val FOREGROUND_AND_BACKGROUND = 20501
private const val DISABLED = 20502

class ComscoreKit : KitIntegration(), KitIntegration.UserAttributeListener {

    override fun getName(): String = "comScoreAcme"

    private var publisherId: String? = null

    /**
     * Holds one tracker per media session id. A repeated start for the same id replaces the
     * tracker, and events for ids with no tracker are ignored.
     */
    private val sessionTrackers = mutableMapOf<String, MediaSessionTracker>()

    override fun onKitCreate(
        settings: MutableMap<String, String>?,
        context: Context
    ): List<ReportingMessage>? {
        // A missing settings map, publisher id or app name throws before Analytics.start is
        // reached.
        settings ?: throw Exception("Publisher Id is missing, ComscoreKit is unable to initialize")

        publisherId = settings[API_KEY]
            ?: throw Exception("Publisher Id is missing, ComscoreKit is unable to initialize")
        val appName = settings[APP_NAME]
            ?: throw Exception("App Name is missing, ComscoreKit is unable to initialize")

        // Only the two exact UI strings switch the mode. A missing value or any other value falls
        // back to FOREGROUND.
        val autoUpdateMode = when (settings[AUTO_UPDATE_MODE]) {
            FOREGROUND_AND_BACKGROUND_UI_STRING -> FOREGROUND_AND_BACKGROUND
            DISABLED_UI_STRING -> DISABLED
            else -> FOREGROUND
        }

        // This seeds the consent label from the current user, empty while there is no user or no
        // choice yet; onSetUserAttribute keeps it current afterwards.
        val labels = mapOf(
            "cs_ucfr" to (currentUser?.userAttributes?.get(CCPA_CHOICE)?.toString() ?: ""))

        val publisherConfig = PublisherConfiguration.Builder()
            .publisherId(publisherId)
            .persistentLabels(labels)
            .build()

        // The client, auto update mode and application name are all set on the shared
        // configuration before Analytics.start(context) is called.
        val config = Analytics.getConfiguration()
        config.addClient(publisherConfig)
        config.setUsagePropertiesAutoUpdateMode(autoUpdateMode)
        config.setApplicationName(appName)
        Analytics.start(context)

        return emptyList()
    }

    override fun supportsAttributeLists(): Boolean {
        return true
    }

    override fun logEvent(event: BaseEvent): List<ReportingMessage>? {

        // Non-media events, events without a session id, and events whose disableComscore custom
        // attribute is exactly "true" are skipped. Every path returns null.
        val mediaEvent = event as? MediaEvent ?: return null

        val sessionId = mediaEvent.sessionId ?: return null
        val disableComscore = mediaEvent.options?.customAttributes?.get("disableComscore")
        if (disableComscore == "true") {
            return null
        }
        if (mediaEvent.eventName == "Media Session Start") {
            sessionTrackers[sessionId] = MediaSessionTracker(mediaEvent)
        } else {
            // Events that arrive before their session's start, or after its end removed the
            // tracker, find no tracker and are dropped.
            val tracker = sessionTrackers[sessionId] ?: return null
            if (tracker.processEvent(mediaEvent)) {
                sessionTrackers.remove(sessionId)
            }
        }

        return null
    }

    override fun setOptOut(optOutEnabled: Boolean): List<ReportingMessage>? = null

    override fun onRemoveUserAttribute(key: String?, user: FilteredMParticleUser?) {}

    override fun onSetUserTag(key: String?, user: FilteredMParticleUser?) {}

    /**
     * Only the ccpa_choice key is handled. Its value replaces the cs_ucfr persistent label on the
     * publisher configuration found through the publisherId saved in onKitCreate.
     */
    override fun onSetUserAttribute(key: String?, value: Any?, user: FilteredMParticleUser?) {
        when (key) {
            CCPA_CHOICE -> {
                val stringValue = value.toString()
                val publisherConfig = Analytics.getConfiguration()
                    .getPublisherConfiguration(publisherId)
                publisherConfig.setPersistentLabel("cs_ucfr", stringValue)
                // Send the updated label without a visible event
                Analytics.notifyHiddenEvent()
            }
        }
    }

    override fun onIncrementUserAttribute(key: String?, incrementedBy: Int, value: String?, user: FilteredMParticleUser?) {}

    override fun onSetUserAttributeList(
        attributeKey: String?,
        attributeValueList: MutableList<String>?,
        users: FilteredMParticleUser?
    ) {}

    override fun onSetAllUserAttributes(
        attributes: MutableMap<String, String>?,
        attributeLists: MutableMap<String, MutableList<String>>?,
        user: FilteredMParticleUser?
    ) {}

    override fun onConsentStateUpdated(
        oldState: ConsentState?,
        newState: ConsentState?,
        user: FilteredMParticleUser?
    ) {}


    override fun onKitDestroy() {
        reset()
    }

    /**
     * Drops every tracker without notifying its StreamingAnalytics. Later events for those
     * sessions are ignored until a new session start arrives.
     */
    override fun reset() {
        sessionTrackers.clear()
    }
}
