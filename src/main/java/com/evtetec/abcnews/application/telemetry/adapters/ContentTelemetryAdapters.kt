/*
 * Turns component-feed, home-tab and overflow-menu telemetry events into mParticle analytics calls
 * on QueuedMParticleApi. Each adapter pairs an event class with the API class and a lambda that
 * receives the event, the context chain and the API instance. The lambdas enrich the event from
 * the first matching context in the chain (ComponentFeedContext or EntityLayoutContext) and then
 * log it. They either call logTypedEvent with an event name and attribute map, or delegate to
 * trackContentInteraction or trackGlobalNavInteraction. The adapters keep no state and do not
 * depend on each other, so they can be created in any order.
 */
package com.evtetec.abcnews.application.telemetry.adapters

import com.evtetec.abcnews.application.telemetry.events.ContentInteractionEvent
import com.evtetec.abcnews.application.telemetry.logTypedEvent
import com.evtetec.activity.home.telemetry.HomeTabTelemetry
import com.evtetec.componentfeed.telemetry.ComponentFeedContext
import com.evtetec.componentfeed.telemetry.ContentLoadFailureEvent
import com.evtetec.componentfeed.telemetry.ErrorEvent
import com.evtetec.componentfeed.telemetry.FilterInteractionEvent
import com.evtetec.componentfeed.telemetry.ComponentFeedLoadLayoutSectionErrorEvent as LoadLayoutSectionErrorEvent
import com.evtetec.componentfeed.telemetry.ComponentFeedOverflowMenuNavigationEvent as OverflowMenuNavigationEvent
import com.evtetec.componentfeed.telemetry.ComponentFeedPersonalizationEvent as PersonalizationEvent
import com.evtetec.componentfeed.telemetry.ComponentFeedProgressViewEvent as ProgressViewEvent
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext
import com.evtetec.model.abcnews.AbcInterestTagComponentDetail
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.core.toReference
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentData.StandardComponentData
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.mparticle.QueuedMParticleApi
import java.util.Locale

/**
 * Each call runs every factory again, so the returned set holds newly built adapter instances.
 */
fun allAdapters(): Set<TelxAdapter<*, *>> {
    return setOf(
        settingsAdapter(),
        cardInteractionAdapter(),
        viewDetailsAdapter(),
        createComponentAdapter(),
        loadFailureAdapter(),
        contentErrorAdapter(),
        pageProgressAdapter(),
        filterInteractionAdapter(),
        sectionLoadFailureAdapter(),
        createModuleImpressionAdapter()
    )
}

/**
 * The event payload is ignored, so every HomeTabTelemetry event is reported as the same "settings"
 * global navigation interaction.
 */
fun settingsAdapter(): TelxAdapter<HomeTabTelemetry, QueuedMParticleApi> =
    TelxAdapter(HomeTabTelemetry::class.java, QueuedMParticleApi::class.java) { _, contextChain, mParticle ->
        trackGlobalNavInteraction(mParticle, contextChain, "settings")
    }

fun cardInteractionAdapter(): TelxAdapter<PersonalizationEvent, QueuedMParticleApi> =
    TelxAdapter(PersonalizationEvent::class.java, QueuedMParticleApi::class.java) { event, contextChain, mParticle ->
        val action = personalizationLabel(event.action)
        // With no content reference both values become empty strings, so eventDetails reads "::"
        // followed by the label.
        val contentId = event.contentReference?.id.orEmpty()
        val contentType = event.contentReference?.contentType().orEmpty()
        // Only actions with a known label are reported
        if (action != null) {
            val pageName = contextChain.pageName()
            // The first ComponentFeedContext supplies the interacted component. For an
            // interest-tag component, actionMethod is its title and actionLocation is "interest
            // module"; otherwise they fall back to "na" and "overflow modal".
            val componentData = contextChain.asSequence()
                .filterIsInstance<ComponentFeedContext>()
                .firstOrNull()
                ?.interactedComponentData
            // When an EntityLayoutContext is present, its reference replaces the event's own id
            // and type in contentId and contentType. eventDetails still uses the event's own
            // reference.
            val pageReference = contextChain.asSequence()
                .filterIsInstance<EntityLayoutContext>()
                .firstOrNull()
                ?.reference
            trackContentInteraction(mParticle, contextChain, ContentInteractionEvent(
                eventDetails = "$contentType:$contentId:$action",
                contentId = pageReference?.id ?: contentId,
                contentType = pageReference?.contentType() ?: contentType,
                actionMethod = componentData?.interestModuleId() ?: "na",
                actionLocation = componentData?.interestModuleLabel() ?: "overflow modal",
                pageName = pageName
            ))
        }
    }

fun contentErrorAdapter(): TelxAdapter<ErrorEvent, QueuedMParticleApi> =
    TelxAdapter(ErrorEvent::class.java, QueuedMParticleApi::class.java) { event, contextChain, mParticle ->
        val attributes = personalizationAttributes(event.action).toMap()
        // Shares the "error" event name with the load-failure adapters; only the attributes from
        // personalizationAttributes tell them apart.
        mParticle.logTypedEvent("error", contextChain, attributes)
    }

fun pageProgressAdapter(): TelxAdapter<ProgressViewEvent, QueuedMParticleApi> =
    TelxAdapter(ProgressViewEvent::class.java, QueuedMParticleApi::class.java) { event, contextChain, mParticle ->
        val attributes = mutableMapOf(
            "event_detail" to "${event.progress}%"
        )
        // The progress value is sent as a percent string, e.g. a progress of 50 becomes
        // event_detail "50%".
        mParticle.logTypedEvent("page view progress interaction", contextChain, attributes)
    }

fun loadFailureAdapter(): TelxAdapter<ContentLoadFailureEvent, QueuedMParticleApi> =
    TelxAdapter(ContentLoadFailureEvent::class.java, QueuedMParticleApi::class.java) { _, contextChain, mParticle ->
        val attributes = mapOf(
            "event_detail" to "load content failed"
        )
        // The event payload is ignored, so every content load failure carries the same fixed
        // detail.
        mParticle.logTypedEvent("error", contextChain, attributes)
    }

fun filterInteractionAdapter(): TelxAdapter<FilterInteractionEvent, QueuedMParticleApi> {
    // event_detail is the selected filters collapsed into one string by analyticsValue.
    return TelxAdapter(FilterInteractionEvent::class.java, QueuedMParticleApi::class.java) { event, contextChain, mParticle ->
        val attributes = mapOf(
            "event_detail" to analyticsValue(event.selectedFilters),
            "page_name" to contextChain.pageName()
        )
        mParticle.logTypedEvent("filter interaction", contextChain, attributes)
    }
}

fun sectionLoadFailureAdapter(): TelxAdapter<LoadLayoutSectionErrorEvent, QueuedMParticleApi> =
    TelxAdapter(LoadLayoutSectionErrorEvent::class.java, QueuedMParticleApi::class.java) { event, contextChain, api ->
        api.logTypedEvent(
            eventName = "error",
            contextChain = contextChain,
            attributes = mutableMapOf(
                "event_detail" to "section load content failed"
            ).apply {
                // content_id is added only when the layout section yields a reference; otherwise
                // the error is logged with event_detail alone. The map is mutable so apply can
                // extend it.
                putIfNotNull("content_id", event.layoutSection.toReference()?.id)
            }
        )
    }

/** Puts [value] under [key] only when it is not null; returns whether it was put. */
fun MutableMap<String, String>.putIfNotNull(key: String, value: String?): Boolean =
    value?.let { put(key, it); true } ?: false

fun viewDetailsAdapter(): TelxAdapter<OverflowMenuNavigationEvent, QueuedMParticleApi> {
    // The action method and location are fixed values. pageName comes from telemetryIdOf rather
    // than contextChain.pageName(), so it is the layout's content type, or an empty string when
    // there is no EntityLayoutContext.
    return TelxAdapter(OverflowMenuNavigationEvent::class.java, QueuedMParticleApi::class.java) { event, contextChain, api ->
        trackContentInteraction(api, contextChain, ContentInteractionEvent(
            eventDetails = "view details",
            contentId = event.contentReference?.id.orEmpty(),
            contentType = event.contentReference?.contentType().orEmpty(),
            actionMethod = "not applicable",
            actionLocation = "overflow modal",
            pageName = contextChain.asSequence()
                .filterIsInstance<EntityLayoutContext>()
                .firstOrNull()
                ?.telemetryIdOf()
                .orEmpty()
        ))
    }
}

/**
 * Returns null for a null receiver or a null reference, so the caller's orEmpty() turns both into
 * an empty string.
 */
private fun EntityLayoutContext?.telemetryIdOf(): String? =
    this?.reference?.contentType()

/**
 * Yields null unless the component is a StandardComponentData whose detail is an
 * AbcInterestTagComponentDetail; in that case it yields the title from detail.content.value.
 */
private fun ComponentData<*>.interestModuleId() =
    (this as? StandardComponentData<*>)
        ?.detail
        ?.let { (it as? AbcInterestTagComponentDetail)?.let { detail -> detail.content.value.title } }

/**
 * Uses the same type test as interestModuleId but yields a fixed label, so the two are either both
 * null or both set.
 */
private fun ComponentData<*>.interestModuleLabel() =
    (this as? StandardComponentData<*>)
        ?.detail
        ?.let { (it as? AbcInterestTagComponentDetail)?.let { "interest module" } }

/**
 * Keeps only ChoiceOption titles, joins them with "|" and lowercases with the English locale, e.g.
 * "World" and "Politics" give "world|politics". An empty list, or one with no ChoiceOption, gives
 * "all".
 */
private fun analyticsValue(selectedFilters: List<FilterOption2>): String =
    selectedFilters.asSequence()
        .filterIsInstance<FilterOption2.ChoiceOption>()
        .map { it.title }
        .ifEmpty { sequenceOf("all") }
        .joinToString("|")
        .lowercase(Locale.ENGLISH)
