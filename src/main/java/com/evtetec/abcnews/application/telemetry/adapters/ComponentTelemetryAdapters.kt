/*
 * Converts component-feed telemetry events into typed mParticle events. The click adapter first
 * resolves a content id and type from the clicked component, falling back to the first card of a
 * group. It then finds the component's row, column and section by scanning the loaded feed held by
 * the first ComponentFeedContext in the chain. From the layout id, the component kind and the CTA
 * text it builds an event_detail label, and it logs that under "module impression" for standard
 * breaking-news data or "module interaction" for everything else. The impression adapter handles
 * only breaking-news details and uses fixed page and content-type values.
 */
@file:Suppress("TooManyFunctions")

package com.evtetec.abcnews.application.telemetry.adapters

import android.net.Uri
import com.evtetec.abcnews.application.telemetry.logTypedEvent
import com.evtetec.componentfeed.telemetry.ComponentFeedComponentDataClicked as ComponentDataClickedEvent
import com.evtetec.componentfeed.telemetry.ComponentFeedContext
import com.evtetec.componentfeed.telemetry.ModuleImpressionEvent
import com.evtetec.componentfeed.viewmodel.ComponentFeedViewState
import com.evtetec.componentfeed.viewmodel.FeedState
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext
import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.extension.castOrNullKClass
import com.evtetec.model.abcnews.BreakingNewsComponentDetail
import com.evtetec.model.abcnews.BreakingNewsComponentDetail.Badge2
import com.evtetec.model.abcnews.WeatherComponentDetail
import com.evtetec.model.abcnews.AbcBlogComponentDetail
import com.evtetec.model.abcnews.article.AbcArticleEmbedComponentDetail
import com.evtetec.model.abcnews.article.AbcArticleListComponentDetail
import com.evtetec.model.abcnews.elections.BalanceOfPowerComponent2
import com.evtetec.model.abcnews.elections.ElectionHeaderComponent2
import com.evtetec.model.abcnews.elections.KeyRacesComponent2
import com.evtetec.model.abcnews.elections.RecentProjectionComponent2
import com.evtetec.model.core.toReference
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2.CardVariant
import com.evtetec.prism.card.Card2.AdCard.ListNode2
import com.evtetec.prism.card.Card2.AdCard.Node2
import com.evtetec.prism.card.componentModel
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.QueuedMParticleApi
import java.util.Locale

/**
 * Used only when componentModel gives no reference. It returns the group's id and the content type
 * of the first card's model reference; non-card data, a non-group card, an empty group or a first
 * card without a model all give an empty pair.
 */
private fun resolveFallbackContent(data: ComponentData<*>): Pair<String, String> {
    val card = data.castOrNullKClass(ComponentData.CardComponentData::class)?.detail
    val group = card.castOrNullKClass(CardVariant.Group2::class)

    return group?.cards
        ?.firstOrNull()
        ?.model
        ?.toReference()
        ?.let { group.id to it.contentType() }
        ?: ("" to "")
}

/**
 * A Node2 tagged "style:election" yields "election" and any other Node2 yields "na";
 * appendTakeoverSuffix may then extend it, e.g. "electionto".
 */
private fun electionType(detail: Node2) = if ("style:election" in detail.tags) "election" else "na"

/**
 * Precedence: the hero flag beats everything, then non-standard data falls back to the section
 * name, and standard data maps known detail types to fixed labels or short election codes. The
 * section name is the header id or list title found by findComponentMetadata, lowercased, with a
 * missing or blank value becoming "na".
 */
private fun buildEventDetail(event: ComponentDataClickedEvent, componentMetadata: ComponentMetadata?): String {
    val sectionName = componentMetadata?.sectionName
        ?.takeUnless { it.isBlank() }
        ?.lowercase(Locale.ENGLISH)
        ?: "na"

    return when {
        event.isHero -> "hero"
        event.data !is ComponentData.StandardComponentData -> sectionName
        else -> when (val component = event.data.detail) {
            is BreakingNewsComponentDetail -> getDetailLabel(component)
            is AbcBlogComponentDetail -> "live blog widget"
            is WeatherComponentDetail -> "weather card"
            is AbcArticleListComponentDetail,
            is AbcArticleEmbedComponentDetail -> "lead card"
            is RecentProjectionComponent2 -> appendTakeoverSuffix("rp", event.data.detail.tags)
            is BalanceOfPowerComponent2 -> appendTakeoverSuffix("bop", event.data.detail.tags)
            is KeyRacesComponent2 -> appendTakeoverSuffix("kr", event.data.detail.tags)
            is ElectionHeaderComponent2 -> appendTakeoverSuffix("eh", event.data.detail.tags)
            is Node2 -> appendTakeoverSuffix(electionType(component), event.data.detail.tags)
            else -> sectionName
        }
    }
}

/**
 * Returns an empty list unless both the view state and its feed are in their Loaded variants, so
 * the metadata lookup finds nothing while loading or on error.
 */
private fun extractComponents(state: ComponentFeedViewState) =
    state.variant.castOrNullKClass(ComponentFeedViewState.Variant.Loaded::class)
        ?.feed
        ?.castOrNullKClass(FeedState.Loaded::class)
        ?.components
        .orEmpty()

/**
 * For example, ("bop", ["takeover"]) gives "bopto", and "bop" with no takeover tag stays "bop".
 */
private fun appendTakeoverSuffix(prefix: String, tags: List<String>) =
    prefix + if ("takeover" in tags) "to" else ""

/**
 * The row is the component's index in the feed and the column is its index in that entry's
 * expanded sequence, so row 3, column 1 gives "r3c1".
 */
private fun formatLocation(metadata: ComponentMetadata?) =
    metadata?.location?.let { "r${it.row}c${it.col}" } ?: "not applicable"

/**
 * Expands each feed entry into metadata and returns the first whose groupTitle, which actually
 * holds a child id, equals the selected component's id. When an id repeats, the earliest row and
 * column win.
 */
private fun findComponentMetadata(state: ComponentFeedViewState, selectedComponentData: ComponentData<*>) =
    extractComponents(state)
        .asSequence()
        .flatMapIndexed(::toComponentPairs)
        .firstOrNull { it.groupTitle == selectedComponentData.detail.id }

/**
 * For feed index i: a Group2 yields one entry per card, with the group header id as the section. A
 * Node2 yields one per child plus itself last, so the node's own column equals its child count. A
 * ListNode2 yields one per child, using its title as the section, and any other detail yields one
 * entry with no section. The column is the position within this expanded sequence.
 */
private fun toComponentPairs(i: Int, component: ComponentData<*>) =
    component.detail
        .let {
            when (it) {
                is CardVariant.Group2 ->
                    it.cards
                        .asSequence()
                        .map { viewModel ->
                            viewModel.detail.id to it.header?.id
                        }
                is Node2 ->
                    it.components
                        .asSequence()
                        .map { viewModel ->
                            viewModel.detail.id to it.header?.id
                        } + (it.id to it.header?.id)
                is ListNode2 ->
                    it.components
                        .asSequence()
                        .map { viewModel ->
                            viewModel.detail.id to it.title
                        }
                else -> component.singleOrEmptySequence().map { it.detail.id to null }
            }
        }
        .mapIndexed { nestedIndex, (id, groupTitle) ->
            createComponentMetadata(i, nestedIndex, id to groupTitle)
        }

/**
 * The pair's first element goes into groupTitle and its second into sectionName, matching how
 * findComponentMetadata compares groupTitle against ids.
 */
private fun createComponentMetadata(i: Int, nestedIndex: Int, pair: Pair<String, String?>) =
    ComponentMetadata(
        groupTitle = pair.first,
        location = ComponentLocation(row = i, col = nestedIndex),
        sectionName = pair.second
    )

/**
 * Null when there is no action URI or it has no component_id parameter; listOfNotNull then drops
 * the attribute entirely.
 */
private fun Uri.getQueryComponentId(): String? = getQueryParameter("component_id")

fun createComponentAdapter(): TelxAdapter<ComponentDataClickedEvent, QueuedMParticleApi> =
    TelxAdapter(
        ComponentDataClickedEvent::class.java,
        QueuedMParticleApi::class.java
    ) { event, telxContextData, queuedMParticle ->
        // Extract content information
        val (contentId, contentType) = resolveContentIdAndType(event)

        // Lookup component metadata from context
        val componentMetadata = resolveComponentMetadata(telxContextData, event.data)

        // Extract context information
        val pageName = telxContextData.pageName()
        // The first EntityLayoutContext in the chain wins; its layout id names the layout. "na" is
        // used when none is present or the layout has no id.
        val layoutName = telxContextData.asSequence()
            .filterIsInstance<EntityLayoutContext>()
            .firstOrNull()
            ?.layoutIdentifier
            ?.let { (it as? LayoutIdentifier.IdLayoutIdentifier)?.id }
            ?: "na"

        // Build event detail
        val eventDetail = ctaName(
            layoutName,
            buildEventDetail(event, componentMetadata),
            event.ctaContent ?: ""
        )

        // Build optional component_id
        val componentId = event.actionUri?.getQueryComponentId()

        // Determine event name
        val eventName = getModuleEventName(event)

        // Log typed event with all attributes
        queuedMParticle.logTypedEvent(
            eventName = eventName,
            contextChain = telxContextData,
            attributes = listOfNotNull(
                "page_name" to pageName,
                "content_id" to contentId,
                "content_type" to contentType,
                "event_detail" to eventDetail.lowercase(Locale.ENGLISH),
                "location" to formatLocation(componentMetadata),
                componentId?.run { "component_id" to this }
            ).toMap()
        )
    }

/**
 * Creates a TELx adapter for handling ModuleImpressionEvent.
 */
fun createModuleImpressionAdapter(): TelxAdapter<ModuleImpressionEvent, QueuedMParticleApi> =
    TelxAdapter(
        ModuleImpressionEvent::class.java,
        QueuedMParticleApi::class.java
    ) { event, telxContextData, queuedMParticle ->
        // Extract content information from the component data
        val componentDetail = event.data.detail
        // Details that are not breaking news produce no event at all.
        if (componentDetail is BreakingNewsComponentDetail) {
            // The layout name is fixed to "na", the label comes from the badge, and the CTA text
            // is the detail's primary text.
            val eventDetail = ctaName(
                "na",
                getDetailLabel(componentDetail),
                componentDetail.primaryText
            )

            // Unlike the click adapter, the page name and content type are constants and are not
            // read from the context chain or the component model.
            queuedMParticle.logTypedEvent(
                eventName = "module impression",
                contextChain = telxContextData,
                attributes = mapOf(
                    "page_name" to "home",
                    "content_id" to componentDetail.id,
                    "content_type" to "unknown",
                    "event_detail" to eventDetail.lowercase(Locale.ENGLISH)
                )
            )
        }
    }

/**
 * Helper function to determine the event name based on the event type and component data.
 */
private fun getModuleEventName(event: ComponentDataClickedEvent): String {
    // Only standard component data whose detail is breaking news gets the impression name; grouped
    // card data and every other detail type are logged as interactions.
    return if (event.data is ComponentData.StandardComponentData &&
        event.data.detail is BreakingNewsComponentDetail) {
        "module impression"
    } else {
        "module interaction"
    }
}

/**
 * The when has no else branch, so it must cover every Badge2 value for this expression to compile.
 */
private fun getDetailLabel(detail: BreakingNewsComponentDetail): String =
    when (detail.badge) {
        Badge2.BREAKING_NEWS -> "breaking news"
        Badge2.DEVELOPING_NEWS -> "developing news"
        Badge2.WEATHER_ALERT -> "weather alert"
        Badge2.WEATHER_ALERTS -> "weather alerts"
    }

/**
 * Lookup component metadata from the telemetry context chain.
 */
private fun resolveComponentMetadata(
    telxContextData: TelxContextChain,
    selectedComponentData: ComponentData<*>
): ComponentMetadata? =
    telxContextData.asSequence()
        .filterIsInstance<ComponentFeedContext>()
        .firstOrNull()
        ?.viewState
        ?.let { findComponentMetadata(it, selectedComponentData) }

/**
 * Extract content ID and type from the component data, falling back to
 * the first card of a group component.
 */
private fun resolveContentIdAndType(event: ComponentDataClickedEvent) =
    componentModel(event.data)
        ?.toReference()
        ?.let { it.id to it.contentType() }
        ?: resolveFallbackContent(event.data)
