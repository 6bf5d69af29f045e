/*
 * Flattens a telemetry context chain into string key/value pairs for mParticle calls.
 * collectAttributes finds the first application, app build, device and creation-time context in
 * the chain, turns each into pairs and adds a fixed portal pair. contextAttributesMap then adds
 * page-name and feature pairs and collapses everything into a map, where a later pair replaces an
 * earlier one with the same key. The two QueuedMParticleApi extensions put caller attributes on
 * top of that map before sending.
 */
package com.evtetec.abcnews.application.telemetry

import com.evtetec.abcnews.application.injection.contentReferenceName
import com.evtetec.common.DeviceInformationContext
import com.evtetec.model.core.ContextProvider
import com.evtetec.model.core.FeatureContext
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.context.ApplicationTelxContext
import com.evtetec.telx.mparticle.MParticleApi
import com.evtetec.telx.mparticle.QueuedMParticleApi
import com.evtetec.telx.versionOrZero
import java.util.Locale

/**
 * Values 1 and 2 map to portrait and landscape; anything else, including 0, reports unknown.
 */
private fun orientationLabel(orientation: Int): String {
    return when (orientation) {
        1 -> "portrait"
        2 -> "landscape"
        else -> "unknown"
    }
}

/**
 * A null context adds nothing. platform_type is added only when platform is non-empty, so an empty
 * platform gives just site and envName.
 */
private val ApplicationContext?.applicationContextAttributes: Sequence<Pair<String, String>>
    get() {
        if (this == null) return emptySequence()

        return sequenceOf(
            "site" to brandName,
            "envName" to environment
        ).appendAttributes(
            "platform_type" to platform
        )
    }

internal fun buildTelemetryAttributes(
    appContext: ApplicationContext?,
    appApplicationContext: ApplicationTelxContext?,
    deviceContext: DeviceInformationContext?,
    telemetryTimeContext: CreationTimestamp?
): Sequence<Pair<String, String>> {
    // Sources are concatenated in a fixed order, and each null source contributes an empty
    // sequence, so any of the four arguments may be missing.
    return appContext.applicationContextAttributes +
        appApplicationContext.applicationTelxContextAttributes +
        deviceContext.deviceInformationContextAttributes +
        telemetryTimeContext.creationTimestampAttributes
}

/**
 * For each context type, only its first match in chain order is used; the constant portal pair
 * comes after the rest.
 */
fun collectAttributes(contextChain: TelxContextChain): Sequence<Pair<String, String>> {

    return buildTelemetryAttributes(
        appContext = contextChain.asSequence().filterIsInstance<ApplicationContext>().firstOrNull(),
        appApplicationContext = contextChain
            .asSequence()
            .filterIsInstance<ApplicationTelxContext>()
            .firstOrNull(),
        deviceContext = contextChain
            .asSequence()
            .filterIsInstance<DeviceInformationContext>()
            .firstOrNull(),
        telemetryTimeContext = contextChain.asSequence().filterIsInstance<CreationTimestamp>()
            .firstOrNull()
    ) + portalAttributes
}

private val ApplicationTelxContext?.applicationTelxContextAttributes: Sequence<Pair<String, String>>
    get() {
        if (this == null) return emptySequence()

        return sequenceOf(
            "app_name" to appName,
            "app_build" to appBuild.toString(),
            "app_version" to appVersion.versionOrZero()
        )
    }

private val DeviceInformationContext?.deviceInformationContextAttributes: Sequence<Pair<String, String>>
    get() {
        if (this == null) return sequenceOf()

        return sequenceOf(
            "language" to getDeviceLanguage(),
            "orientation" to orientationLabel(deviceOrientation)
        )
    }

/**
 * Lowercasing with Locale.ENGLISH keeps page names independent of the device locale; contentName
 * is not reported.
 */
private val FeatureContext?.featureContextAttributes: Sequence<Pair<String, String>>
    get() {
        if (this == null) return sequenceOf()

        return sequenceOf(
            "page_name" to pageName.lowercase(Locale.ENGLISH),
            "content_type" to contentType,
            "content_id" to contentId
        )
    }

private val ContextProvider?.pageNameContextAttributes: Sequence<Pair<String, String>>
    get() {
        // Nothing is added when the provider is missing or has no content reference name.
        return this?.let { it.contentReferenceName() }
            ?.let { pageName ->
                sequenceOf("page_name" to pageName.lowercase(Locale.ENGLISH))
            }
            ?: sequenceOf()
    }

private fun contextAttributesMap(contextChain: TelxContextChain): Map<String, String> {
    val pageProvider = contextChain.asSequence().filterIsInstance<ContextProvider>().firstOrNull()
    val featureContext = contextChain.asSequence().filterIsInstance<FeatureContext>().firstOrNull()

    // Duplicate keys resolve to the last pair in toMap, so a FeatureContext page name beats the
    // provider's: provider "Home" and feature "Article" give page_name "article".
    return (
        collectAttributes(contextChain) +
            pageProvider.pageNameContextAttributes +
            featureContext.featureContextAttributes
        ).toMap()
}

private val portalAttributes: Sequence<Pair<String, String>>
    get() {
        return sequenceOf("portal" to "cuento")
    }

private val CreationTimestamp?.creationTimestampAttributes: Sequence<Pair<String, String>>
    get() {
        if (this == null) return sequenceOf()

        return sequenceOf(
            "client_time" to createdAt.toString()
        )
    }

// Each pair with a non-empty value yields the receiver plus that pair; without any, the receiver itself
private fun Sequence<Pair<String, String>>.appendAttributes(vararg pairs: Pair<String, String>) =
    pairs.asSequence().filter { it.hasNonEmptyValue() }.flatMap { this + it }.ifEmpty { this }

/**
 * Only the value is checked; an empty key still passes.
 */
private fun Pair<String, String>.hasNonEmptyValue(): Boolean {
    val (_, value) = this
    return value.isNotEmpty()
}

fun QueuedMParticleApi.logTypedEvent(
    eventName: String,
    contextChain: TelxContextChain,
    attributes: Map<String, String> = mapOf(),
    eventType: MParticleApi.EventCategory = MParticleApi.EventCategory.OTHER
) {
    // Caller attributes are added after the context map and override it, so passing page_name "x"
    // replaces the chain's page name.
    logEvent(
        eventName,
        eventType,
        contextAttributesMap(contextChain) + attributes
    )
}

fun QueuedMParticleApi.logEvent(
    eventName: String,
    contextChain: TelxContextChain,
    attributes: Map<String, String>
) {
    // Sends through logScreen with the event name and the merged map, where caller attributes
    // override context ones.
    logScreen(
        eventName,
        contextAttributesMap(contextChain) + attributes
    )
}
