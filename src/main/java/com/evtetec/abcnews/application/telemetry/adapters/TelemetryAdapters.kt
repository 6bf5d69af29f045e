/*
 * Translates app telemetry events into mParticle calls. Each factory builds a TelxAdapter that
 * pairs an event class with QueuedMParticleApi and a handler taking the event, the context chain
 * and the API. Handlers take the first ApplicationTelxContext or ApplicationContext found in the
 * chain, and skip or reduce their work when it is absent. Login, registration and logout go
 * through identity calls whose success callbacks set user attributes, while the other handlers log
 * typed events and page views or refresh follow and setting attributes. applyUserContext writes
 * the full user attribute set from four contexts, reusing the same private helpers for follows,
 * entitlement id, anonymous swid and viewer setting.
 */
package com.evtetec.abcnews.application.telemetry.adapters

import com.evtetec.abcnews.application.telemetry.ApplicationContext
import com.evtetec.abcnews.application.telemetry.CreationTimestamp
import com.evtetec.abcnews.application.telemetry.IssueViewerModeSettings
import com.evtetec.abcnews.application.telemetry.buildTelemetryAttributes
import com.evtetec.abcnews.application.telemetry.logTypedEvent
import com.evtetec.abcnews.application.telemetry.trackPageView
import com.evtetec.abcnews.application.telemetry.events.LoginEvent
import com.evtetec.abcnews.application.telemetry.events.LogoutEvent
import com.evtetec.abcnews.application.telemetry.events.AccountCreatedEvent as RegistrationEvent
import com.evtetec.activity.home.telemetry.InitialTabSelectedEvent as HomeAccountNavigationEvent
import com.evtetec.activity.home.telemetry.TabReselectedEvent as HomeNavigationEvent
import com.evtetec.activity.home.telemetry.HomeScreenTelemetry
import com.evtetec.collections.mapOfNotNull
import com.evtetec.common.DeviceInformationContext
import com.evtetec.componentfeed.telemetry.NoPayloadEvent
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext
import com.evtetec.cuento.entity.layout.telemetry.EntityLoadFailedEvent
import com.evtetec.entityselection.telemetry.BackTappedTelemetry
import com.evtetec.following.model.Follow
import com.evtetec.helper.activity.ShareInteractionEvent
import com.evtetec.issueviewer.telemetry.IssueViewerTelemetry
import com.evtetec.libdeeplink.telemetry.DeepLinkEvent
import com.evtetec.model.core.ConsentState
import com.evtetec.model.core.ModelReference
import com.evtetec.purchase.CallToActionTelxEvent
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.context.ApplicationTelxContext
import com.evtetec.telx.mparticle.LoggedInIdentity
import com.evtetec.telx.mparticle.LoginIdentity
import com.evtetec.telx.mparticle.MParticleApi
import com.evtetec.telx.mparticle.QueuedMParticleApi
import com.evtetec.telx.mparticle.loginWithDefaults
import com.evtetec.telx.mparticle.logoutWithDefaults
import java.util.Locale

/**
 * Builds a new set of twelve adapter instances on every call; the blank lines only group them and
 * do not affect the set.
 */
fun allEventAdapters(): Set<TelxAdapter<*, *>> {
    return setOf(
        loginEventAdapter(),
        logoutEventAdapter(),
        registrationEventAdapter(),

        homeAccountNavigationAdapter(),
        homeNavigationAdapter(),
        cuentoLayoutAdapter(),
        issueViewerSettingsAdapter(),
        oneIdAdapter(),
        shareInteractionAdapter(),

        homeInitializedAdapter(),
        teamAssemblyAdapter(),

        componentFeedAdapter()

    )
}

/**
 * Builds a [TelxAdapter] that translates a [LoginEvent] into an mParticle login and marks the
 * user as logged in.
 */
fun loginEventAdapter(): TelxAdapter<LoginEvent, QueuedMParticleApi> {
    // The event value itself is ignored (the `_` parameter); everything sent comes from the
    // ApplicationTelxContext in the chain.
    return TelxAdapter(
        LoginEvent.javaClass,
        QueuedMParticleApi::class.java
    ) { _, contextChain, mParticleApi ->
        val applicationTelxContext = contextChain.asSequence()
            .filterIsInstance<ApplicationTelxContext>()
            .firstOrNull()

        // Without an ApplicationTelxContext there is no swid or email to log in with, so nothing
        // at all is sent for this event.
        if (applicationTelxContext != null) {
            // swid and login_status are passed as the onSuccess callback of the identity login,
            // not set immediately.
            mParticleApi.trackTelxEvent(applicationTelxContext) {
                mParticleApi.setUserAttribute("swid", applicationTelxContext.profile.swid)
                mParticleApi.setUserAttribute("login_status", true)
            }
            // Set outside the callback, so this attribute is written right after the login is
            // requested, without waiting for onSuccess.
            mParticleApi.setUserAttribute("entitlements_active_period", 0)
        }
    }
}

/**
 * Builds a [TelxAdapter] that translates a [LogoutEvent] into an mParticle logout and marks the
 * user as logged out.
 */
fun logoutEventAdapter(): TelxAdapter<LogoutEvent, QueuedMParticleApi> {
    // Same shape as the login adapter, but it logs out and also needs the app's own
    // ApplicationContext for the entitlement id.
    return TelxAdapter(
        LogoutEvent.javaClass,
        QueuedMParticleApi::class.java
    ) { _, contextChain, mParticleApi ->
        val applicationTelxContext = contextChain.asSequence()
            .filterIsInstance<ApplicationTelxContext>()
            .firstOrNull()
        // Optional: when absent, logout still proceeds and only the entitlement_id step is
        // skipped.
        val abcNewsApplicationContext = contextChain.asSequence()
            .filterIsInstance<ApplicationContext>()
            .firstOrNull()

        if (applicationTelxContext != null) {
            // Logout identifies the user by swid only; unlike login, no email is passed.
            mParticleApi.logoutWithDefaults(LoginIdentity(applicationTelxContext.profile.swid)) {
                mParticleApi.setUserAttribute("swid", applicationTelxContext.profile.swid)
                mParticleApi.setUserAttribute("login_status", false)
                // setEntitlementId and setAnonymousSwid below both write only when
                // profile.isLoggedIn is false on this context instance.
                if (abcNewsApplicationContext != null) {
                    mParticleApi.setEntitlementId(applicationTelxContext, abcNewsApplicationContext)
                }
                mParticleApi.setAnonymousSwid(applicationTelxContext)
            }
        }
    }
}

/**
 * Builds a [TelxAdapter] that translates a [RegistrationEvent] into an mParticle login and marks
 * the registration as completed.
 */
fun registrationEventAdapter(): TelxAdapter<RegistrationEvent, QueuedMParticleApi> {
    // Same flow as the login adapter; it differs only by also clearing abandoned_registration in
    // the success callback.
    return TelxAdapter(
        RegistrationEvent.javaClass,
        QueuedMParticleApi::class.java
    ) { _, contextChain, mParticleApi ->
        val applicationTelxContext = contextChain.asSequence()
            .filterIsInstance<ApplicationTelxContext>()
            .firstOrNull()

        if (applicationTelxContext != null) {
            mParticleApi.trackTelxEvent(applicationTelxContext) {
                mParticleApi.setUserAttribute("swid", applicationTelxContext.profile.swid)
                mParticleApi.setUserAttribute("login_status", true)
                // Counterpart of applyUserContext, which marks abandoned_registration as true; a
                // completed registration sets it back to false.
                mParticleApi.setUserAttribute("abandoned_registration", false)
            }
            mParticleApi.setUserAttribute("entitlements_active_period", 0)
        }
    }
}

/**
 * Shared login helper for the login and registration adapters: logs in with the profile's swid and
 * email and forwards onSuccess unchanged.
 */
private fun QueuedMParticleApi.trackTelxEvent(applicationTelxContext: ApplicationTelxContext, onSuccess: () -> Unit) {
    loginWithDefaults(
        identity = LoggedInIdentity(
            swid = applicationTelxContext.profile.swid,
            email = applicationTelxContext.profile.email
        ),
        onSuccess = onSuccess
    )
}

/**
 * anonymous_swid is written only for logged-out profiles; for a logged-in profile nothing is
 * written here.
 */
private fun MParticleApi.setAnonymousSwid(applicationTelxContext: ApplicationTelxContext) {
    if (applicationTelxContext.profile.isLoggedIn.not()) {
        setUserAttribute("anonymous_swid", applicationTelxContext.profile.swid)
    }
}

/**
 * Updates the user attributes on [receiver] based on the provided context objects.
 */
fun applyUserContext(
    receiver: MParticleApi,
    abcNewsApplicationContext: ApplicationContext,
    applicationTelxContext: ApplicationTelxContext,
    deviceContext: DeviceInformationContext,
    telemetryTimeContext: CreationTimestamp
) {

    // Named attributes are set first; the generic context attributes from buildTelemetryAttributes
    // are applied last.
    receiver.setUserAttribute("auto_start", false)
    receiver.setUserAttribute("swid", applicationTelxContext.profile.swid)
    receiver.updateUserAttribute("legacy_user", null, applicationTelxContext.legacyUser)
    receiver.setUserAttribute("push_enabled", applicationTelxContext.notificationsEnabled)
    // The dollar is escaped so the key is the literal "$Country" rather than a string template;
    // Locale.ENGLISH keeps the lowercasing independent of the device locale (for example "US"
    // becomes "us" even under a Turkish locale).
    receiver.setUserAttribute("\$Country", applicationTelxContext.locale.country.lowercase(Locale.ENGLISH))

    receiver.updateUserAttribute("login_status", null, applicationTelxContext.profile.isLoggedIn)
    // Writes six follow attributes: ids and counts for characters, creators and series.
    receiver.setFollowAttributes(abcNewsApplicationContext)

    // Always 0 here, matching the value the login and registration adapters set.
    receiver.setUserAttribute("entitlements_active_period", 0)
    receiver.setEntitlementId(applicationTelxContext, abcNewsApplicationContext)
    receiver.setAnonymousSwid(applicationTelxContext)

    receiver.setUserAttribute("setting", getSettingValue(abcNewsApplicationContext.issueViewerModeSettings))

    // Registration flips this to false in its success callback.
    receiver.updateUserAttribute("abandoned_registration", null, true)

    // App Brand
    receiver.setUserAttribute("app_brand", abcNewsApplicationContext.brandName)

    // Consent Management
    receiver.setUserAttribute("ccpa_choice", when (abcNewsApplicationContext.oneTrustConsentStatus.thirdParty) {
        // OPT_IN maps to "1", OPT_OUT to "0", and any other consent state to an empty string.
        ConsentState.OPT_IN -> "1"
        ConsentState.OPT_OUT -> "0"
        else -> ""
    })

    receiver.setContextAttributes(abcNewsApplicationContext, applicationTelxContext, deviceContext, telemetryTimeContext);
}

/**
 * Only logged-out profiles get an entitlement_id; for logged-in profiles this writes nothing.
 */
private fun MParticleApi.setEntitlementId(applicationTelxContext: ApplicationTelxContext, abcNewsApplicationContext: ApplicationContext) {
    val entitlementId = abcNewsApplicationContext.entitlementId
    if (applicationTelxContext.profile.isLoggedIn.not()) {
        setUserAttribute("entitlement_id", entitlementId)
    }
}

/**
 * A null context gives a null map, so every id attribute is written as "" and every count as "0"
 * instead of being skipped.
 */
private fun MParticleApi.setFollowAttributes(abcNewsApplicationContext: ApplicationContext?) {
    val followings = abcNewsApplicationContext?.following?.groupBy { it.type }
    // Example: CHARACTER follows with ids "a" and "b" give ("a,b", "2"); a type with no follows
    // gives ("", "0").
    val (characterIds, characterCount) = followings.buildFollowCountPair(Follow.FollowType.CHARACTER)
    val (creatorIds, creatorCount) = followings.buildFollowCountPair(Follow.FollowType.CREATOR)
    val (seriesIds, seriesCount) = followings.buildFollowCountPair(Follow.FollowType.SERIES)

    setUserAttribute("follow_character_id", characterIds)
    setUserAttribute("follow_creator_id", creatorIds)
    setUserAttribute("follow_series_id", seriesIds)
    setUserAttribute("follow_character_count", characterCount)
    setUserAttribute("follow_creator_count", creatorCount)
    setUserAttribute("follow_series_count", seriesCount)
}

/**
 * Returns the comma-joined ids of at most 1000 follows of [followType] and their count.
 */
private fun Map<Follow.FollowType, List<Follow>>?.buildFollowCountPair(followType: Follow.FollowType): Pair<String, String> {
    // take(1000) caps both the id list and the count, so 1500 series follows report "1000" and
    // only the first 1000 ids.
    val ids = this?.get(followType)?.take(1000)?.map { it.id }
    // The count is returned as a String, so the count attributes are sent as text.
    return Pair(ids?.joinToString(",") ?: "", (ids?.size ?: 0).toString())
}

/**
 * Disabled gives "false"; SmartPanelMode gives "true" plus an optional suffix naming the enabled
 * full-page options.
 */
private fun getSettingValue(viewerModeSettings: IssueViewerModeSettings): String {
    return when (viewerModeSettings) {
        is IssueViewerModeSettings.Disabled -> "false"
        is IssueViewerModeSettings.SmartPanelMode -> {
            buildString {
                append("true")
                // Both flags give "true:show full page first, show full page last", only the last
                // flag gives "true:show full page last", and neither gives "true".
                if (viewerModeSettings.showFullPageFirst) {
                    append(":show full page first")
                }
                if (viewerModeSettings.showFullPageLast) {
                    // The separator depends on whether a first-page suffix was already appended:
                    // ", " after it, ":" when it is the first suffix.
                    if (viewerModeSettings.showFullPageFirst) {
                        append(", ")
                    } else {
                        append(":")
                    }
                    append("show full page last")
                }
            }
        }
    }
}

/**
 * The event is not read; a failed entity load only refreshes the follow attributes, and without an
 * ApplicationContext these are written as empty ids and zero counts.
 */
private fun onCuentoLayoutEvent(event: EntityLoadFailedEvent, contextChain: TelxContextChain, mParticleApi: QueuedMParticleApi) {
    val abcNewsApplicationContext = contextChain.asSequence()
        .filterIsInstance<ApplicationContext>()
        .firstOrNull()
    mParticleApi.setFollowAttributes(abcNewsApplicationContext)
}

private fun onIssueViewerSettings(event: IssueViewerTelemetry, contextChain: TelxContextChain, mParticleApi: QueuedMParticleApi) {
    val abcNewsApplicationContext = contextChain.asSequence()
        .filterIsInstance<ApplicationContext>()
        .firstOrNull()
    // Without an ApplicationContext the setting attribute is left untouched, unlike the follow
    // attributes above.
    abcNewsApplicationContext?.let {
        mParticleApi.setUserAttribute("setting", getSettingValue(it.issueViewerModeSettings))
    }
}

fun issueViewerSettingsAdapter() = TelxAdapter(
    IssueViewerTelemetry::class.java,
    QueuedMParticleApi::class.java,
    ::onIssueViewerSettings
)

fun shareInteractionAdapter() = TelxAdapter(
    ShareInteractionEvent::class.java,
    QueuedMParticleApi::class.java,
    ::onShareInteraction
)

/**
 * The first EntityLayoutContext in the chain, if any, supplies the reference used for page_name.
 */
private fun onShareInteraction(event: ShareInteractionEvent, contextChain: TelxContextChain, mParticleApi: QueuedMParticleApi) {
    val layoutContext = contextChain
        .asSequence()
        .filterIsInstance<EntityLayoutContext>()
        .firstOrNull()
    mParticleApi.logTypedEvent(
        eventName = "share interaction",
        contextChain = contextChain,
        attributes = buildShareAttributes(event, layoutContext?.reference)
    )
}

fun oneIdAdapter() = TelxAdapter(
    CallToActionTelxEvent::class.java,
    QueuedMParticleApi::class.java,
    ::onOneIdInteraction
)

/**
 * Logged as "oneid interaction" with a single event_detail attribute derived from the call to
 * action and its success flag.
 */
private fun onOneIdInteraction(event: CallToActionTelxEvent, contextChain: TelxContextChain, mParticleApi: QueuedMParticleApi) {
    mParticleApi.logTypedEvent(
        eventName = "oneid interaction",
        contextChain = contextChain,
        attributes = buildOneIdAttributes(event)
    )
}

fun deepLinkAdapter() = TelxAdapter(
    DeepLinkEvent::class.java,
    QueuedMParticleApi::class.java,
    ::onDeepLinkReceived
)

/**
 * Logged without an attributes argument; only the event name and context chain are passed.
 */
private fun onDeepLinkReceived(event: DeepLinkEvent, contextChain: TelxContextChain, mParticleApi: QueuedMParticleApi) {
    mParticleApi.logTypedEvent(
        eventName = "deep link received",
        contextChain = contextChain
    )
}

fun homeInitializedAdapter() = TelxAdapter(
    HomeScreenTelemetry::class.java,
    QueuedMParticleApi::class.java,
    ::onHomeInitialized
)

fun teamAssemblyAdapter() = TelxAdapter(
    BackTappedTelemetry::class.java,
    QueuedMParticleApi::class.java,
    ::onTeamAssemblyInitialized
)

/**
 * Both of these handlers ignore the event payload and log a fixed event name with the context
 * chain.
 */
private fun onHomeInitialized(event: HomeScreenTelemetry, contextChain: TelxContextChain, mParticleApi: QueuedMParticleApi) {
    mParticleApi.logTypedEvent(
        eventName = "home initialized",
        contextChain = contextChain
    )
}

private fun onTeamAssemblyInitialized(event: BackTappedTelemetry, contextChain: TelxContextChain, mParticleApi: QueuedMParticleApi) {
    mParticleApi.logTypedEvent(
        eventName = "team assembly initialized",
        contextChain = contextChain
    )
}

fun componentFeedAdapter() = TelxAdapter(
    NoPayloadEvent::class.java,
    QueuedMParticleApi::class.java,
    ::onComponentFeed
)

/**
 * All three lists start empty, so with no ApplicationContext the tags, electionsTags and
 * liveActivities.optIn attributes are set to empty lists.
 */
private fun onComponentFeed(event: NoPayloadEvent, contextChain: TelxContextChain, mParticleApi: QueuedMParticleApi) {
    var tagList = emptyList<String>()
    var electionsTagList = emptyList<String>()
    var liveActivitiesOptInList = emptyList<String>()
    val abcNewsApplicationContext = contextChain.asSequence()
        .filterIsInstance<ApplicationContext>()
        .firstOrNull()
    abcNewsApplicationContext?.let {
        // Follows are split by type. Example: ELECTION e1, SERIES s1, LIVE_ACTIVITY l1, CHARACTER
        // c1 give electionsTags [e1], liveActivities.optIn [l1] and tags [s1, c1]. Unlike
        // buildFollowCountPair, the lists are not capped or joined.
        val followMap = it.following.groupBy { it.type }
        electionsTagList = followMap[Follow.FollowType.ELECTION]?.map { it.id } ?: emptyList()
        liveActivitiesOptInList = followMap[Follow.FollowType.LIVE_ACTIVITY]?.map { it.id } ?: emptyList()
        // Every type other than ELECTION and LIVE_ACTIVITY goes into tags, in the order each type
        // first appears in the follow list.
        tagList = followMap
            .filterKeys { follow -> follow != Follow.FollowType.ELECTION && follow != Follow.FollowType.LIVE_ACTIVITY }
            .values
            .flatten()
            .map { follow -> follow.id }
    }

    mParticleApi.setUserAttribute("tags", tagList)
    mParticleApi.setUserAttribute("electionsTags", electionsTagList)
    mParticleApi.setUserAttribute("liveActivities.optIn", liveActivitiesOptInList)
}

fun cuentoLayoutAdapter() = TelxAdapter(
    EntityLoadFailedEvent::class.java,
    QueuedMParticleApi::class.java,
    ::onCuentoLayoutEvent
)

fun homeNavigationAdapter() = TelxAdapter(
    HomeNavigationEvent::class.java,
    QueuedMParticleApi::class.java,
    ::onHomeNavigation
)

private fun onHomeNavigation(event: HomeNavigationEvent, contextChain: TelxContextChain, mParticleApi: QueuedMParticleApi) {
    // The tab's enum name is the nav item, and the page name defaults to it.
    trackGlobalNavInteraction(mParticleApi, contextChain = contextChain, navItem = event.tab.name)
}

private fun buildOneIdAttributes(telxEvent: CallToActionTelxEvent): Map<String, String> {
    // "login" gives sign-in:success or sign-in:attempt; "register" gives sign-up:success or
    // sign-in-sign-up:attempt. Any other value is echoed back, so "purchase" with success false
    // gives "purchase:attempt".
    return when (telxEvent.callToAction) {
        "login" -> telxEvent.selectEventDetail(
            successValue = "sign-in:success",
            attemptValue = "sign-in:attempt"
        )
        "register" -> telxEvent.selectEventDetail(
            successValue = "sign-up:success",
            attemptValue = "sign-in-sign-up:attempt"
        )
        else -> telxEvent.purchaseAttemptDetail()
    }
}

private fun CallToActionTelxEvent.purchaseAttemptDetail(): Map<String, String> {
    return selectEventDetail(
        successValue = "$callToAction:success",
        attemptValue = "$callToAction:attempt"
    )
}

private fun CallToActionTelxEvent.selectEventDetail(
    successValue: String,
    attemptValue: String
): Map<String, String> {
    // Produces a one-entry map whose value is chosen by the event's success flag.
    return mapOf("event_detail" to if (success) successValue else attemptValue)
}

private fun buildShareAttributes(
    event: ShareInteractionEvent,
    reference: ModelReference.TypedReference<*>?
): Map<String, String> {
    // event_detail and content_shared are always passed; the other entries are passed as null when
    // their value is missing, and content_id and share_method are also null when blank.
    return mapOfNotNull(
        "event_detail" to event.detail.value,
        "content_shared" to event.title,
        event.contentType?.let { "share_content_type" to it.shareContentType() },
        event.contentId?.takeIf { it.isNotBlank() }?.let { "content_id" to it },
        event.method?.takeIf { it.isNotBlank() }?.let { "share_method" to it },
        reference?.let { "page_name" to it.contentType() }
    )
}

/**
 * Sets every attribute pair built from the given contexts as a user attribute.
 */
private fun MParticleApi.setContextAttributes(
    abcNewsApplicationContext: ApplicationContext,
    applicationTelxContext: ApplicationTelxContext,
    deviceContext: DeviceInformationContext,
    telemetryTimeContext: CreationTimestamp
) {
    buildTelemetryAttributes(
        appContext = abcNewsApplicationContext,
        appApplicationContext = applicationTelxContext,
        deviceContext = deviceContext,
        telemetryTimeContext = telemetryTimeContext
    ).forEach { (key, value) ->
        setUserAttribute(key, value)
    }
}

/**
 * Tracks a global navigation interaction and the matching page view
 */
fun trackGlobalNavInteraction(receiver: QueuedMParticleApi, contextChain: TelxContextChain, navItem: String, pageName: String = navItem) {
    // nav_click prefixes the lowercased nav item with "menu:", so the tab "HOME" gives
    // "menu:home".
    receiver.logTypedEvent(
        eventName = "global nav interaction",
        contextChain = contextChain,
        attributes = sequenceOf("nav_click" to "menu:${navItem.lowercase(Locale.ENGLISH)}").toMap()
    )
    // The page view uses the lowercased pageName, which defaults to navItem, and the lowercased
    // navItem as its content type.
    trackPageView(receiver, contextChain = contextChain, pageName = pageName.lowercase(Locale.ENGLISH), contentType = navItem.lowercase(Locale.ENGLISH))
}

/**
 * Tracks navigation interactions that relate to the Account section
 */
fun homeAccountNavigationAdapter() = TelxAdapter(
    HomeAccountNavigationEvent::class.java,
    QueuedMParticleApi::class.java,
    ::onHomeAccountNavigation
)

/**
 * Any tab name containing "account" in any case, such as "ACCOUNT", gets page name
 * "account:settings" and content type "account"; other tabs, such as "HOME", get page name "home".
 */
private fun onHomeAccountNavigation(event: HomeAccountNavigationEvent, contextChain: TelxContextChain, mParticleApi: QueuedMParticleApi) {
    val navItem = event.tab.name
    if (navItem.contains("account", ignoreCase = true)) {
        trackGlobalNavInteraction(mParticleApi, contextChain = contextChain, navItem = navItem, pageName = "account:settings")
    } else {
        trackGlobalNavInteraction(mParticleApi, contextChain = contextChain, navItem = navItem)
    }
}
