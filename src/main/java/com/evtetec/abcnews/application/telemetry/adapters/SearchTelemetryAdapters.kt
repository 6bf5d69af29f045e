/*
 * Turns search, filter, sort and tab telemetry events into mParticle events. Each factory wraps a
 * private track function in a TelxAdapter for the QueuedMParticleApi receiver, and the track
 * functions take the first FeatureContext from the context chain where a page name is needed.
 * Filter and sort paths build an attribute map from collectAttributes, a lowercased page_name and
 * an event_detail, where toMap keeps the last value for a repeated key. Screen view and exit
 * events both go through trackViewedScreen, while filter-tab selections become tab interactions.
 */
package com.evtetec.abcnews.application.telemetry.adapters

import com.evtetec.abcnews.application.telemetry.collectAttributes
import com.evtetec.abcnews.application.telemetry.events.TabInteractionEvent
import com.evtetec.abcnews.application.telemetry.logTypedEvent
import com.evtetec.abcnews.application.telemetry.trackViewedScreen
import com.evtetec.model.core.FeatureContext
import com.evtetec.model.core.FilterOption2
import com.evtetec.search.libsearch.entity.telemetry.EntityClickedEvent
import com.evtetec.search.libsearch.entity.telemetry.FiltersSelectedEvent
import com.evtetec.search.libsearch.entity.telemetry.ScreenExitedEvent
import com.evtetec.search.libsearch.entity.telemetry.ScreenViewedEvent
import com.evtetec.search.libsearch.entity.telemetry.SortSelectedEvent
import com.evtetec.search.libsearch.entity.telemetry.TabFilterSelectedEvent
import com.evtetec.sortMenu.telemetry.SortOptionTelemetryEvent
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleApi
import com.evtetec.telx.mparticle.QueuedMParticleApi
import java.util.Locale

object SearchTelemetryAdapters {

    /**
     * Yields a single page_name pair with the page name lowercased in a locale-invariant way; for
     * example, "Top Stories" becomes "top stories". A missing context or page name yields nothing.
     */
    private fun pageNameAttributes(featureContext: FeatureContext?): Sequence<Pair<String, String>> =
        featureContext
            ?.pageName
            ?.lowercase()?.let {
                sequenceOf(
                    "page_name" to it
                )
            } ?: emptySequence()

    internal fun moduleInteractionAdapter(): TelxAdapter<EntityClickedEvent, QueuedMParticleApi> {
        return TelxAdapter(EntityClickedEvent::class.java, QueuedMParticleApi::class.java) { event, contexts, receiver ->
            trackModuleInteraction(event, contexts, receiver)
        }
    }

    private fun trackModuleInteraction(event: EntityClickedEvent, contexts: TelxContextChain, receiver: QueuedMParticleApi) {
        // Ensure 'content_type' and 'content_id' are derived only from EntityClickedEvent fields.
        val attrs = mutableMapOf<String, String>()
        // content_id is always set, while content_type and event_detail appear only when the event
        // type is non-null; for example, type "video" gives event_detail "browse:video:".
        attrs["content_id"] = event.id

        event.type?.let {
            attrs["content_type"] = it
            val eventDetail = "browse:${it}:"
            attrs["event_detail"] = eventDetail
        }

        // Logged under the OTHER event category.
        receiver.logTypedEvent("module interaction", contexts, attrs, eventType = MParticleApi.EventCategory.OTHER)
    }

    fun filterAdapter(): TelxAdapter<FiltersSelectedEvent, QueuedMParticleApi> {
        return TelxAdapter(FiltersSelectedEvent::class.java, QueuedMParticleApi::class.java) { event, contexts, receiver ->
            trackFilter(event, contexts, receiver)
        }
    }

    private fun trackFilter(event: FiltersSelectedEvent, contexts: TelxContextChain, receiver: QueuedMParticleApi) {
        // Only the first FeatureContext in the chain supplies the page name.
        val feature = contexts
            .asSequence()
            .filterIsInstance<FeatureContext>()
            .firstOrNull()

        // Only choice options count; each is lowercased in English and joined with "|", so
        // Politics and US give "politics|us". With no choice options, event_detail is just
        // "filter|".
        val options = event.options
            .asSequence()
            .filterIsInstance<FilterOption2.ChoiceOption>()
            .joinToString("|", transform = ::formatFilterLabel)

        // The feature's page_name comes after collectAttributes, so it wins over any page_name key
        // from there; event_detail is added last, so it wins for the same reason.
        val pageAttributes = collectAttributes(contexts) + pageNameAttributes(feature)
        val attrs = (
            pageAttributes + sequenceOf(
                "event_detail" to "filter|$options"
            )
            ).toMap()

        // Sent with logEvent directly rather than logTypedEvent, so the context chain is not
        // passed to the receiver.
        receiver.logEvent("filter interaction", MParticleApi.EventCategory.OTHER, attrs)
    }

    private fun formatFilterLabel(option: FilterOption2.ChoiceOption): CharSequence = option.title.lowercase(Locale.ENGLISH)

    internal fun searchPageAdapter(): TelxAdapter<ScreenViewedEvent, QueuedMParticleApi> {
        return TelxAdapter(ScreenViewedEvent::class.java, QueuedMParticleApi::class.java) { event, contexts, receiver ->
            sendSearchPageView(event, contexts, receiver)
        }
    }

    private fun sendSearchPageView(event: ScreenViewedEvent, contexts: TelxContextChain, receiver: QueuedMParticleApi) {
        // The event itself is unused; only the context chain drives the screen view.
        trackViewedScreen(receiver, contexts)
    }

    internal fun searchDetailAdapter(): TelxAdapter<ScreenExitedEvent, QueuedMParticleApi> {
        return TelxAdapter(ScreenExitedEvent::class.java, QueuedMParticleApi::class.java) { event, contexts, receiver ->
            sendSearchDetailView(event, contexts, receiver)
        }
    }

    private fun sendSearchDetailView(event: ScreenExitedEvent, contexts: TelxContextChain, receiver: QueuedMParticleApi) {
        // Screen exits are reported with the same screen-view call as screen views, again ignoring
        // the event.
        trackViewedScreen(receiver, contexts)
    }

    fun sortSelectionAdapter(): TelxAdapter<SortSelectedEvent, QueuedMParticleApi> {
        return TelxAdapter(SortSelectedEvent::class.java, QueuedMParticleApi::class.java) { event, contexts, receiver ->
            trackSortSelection(event, contexts, receiver)
        }
    }

    private fun trackSortSelection(event: SortSelectedEvent, contexts: TelxContextChain, receiver: QueuedMParticleApi) {
        val selection = event.selection
        // The sort text is lowercased with the English locale; for example, "Newest" becomes
        // "newest".
        val selectedSort = selection.text.lowercase(Locale.ENGLISH)
        sendSortInteraction(receiver, contexts, selectedSort)
    }

    fun pageSortAdapter(): TelxAdapter<TabFilterSelectedEvent, QueuedMParticleApi> {
        return TelxAdapter(TabFilterSelectedEvent::class.java, QueuedMParticleApi::class.java) { event, contexts, receiver ->
            trackPageSort(event, contexts, receiver)
        }
    }

    private fun trackPageSort(event: TabFilterSelectedEvent, contexts: TelxContextChain, receiver: QueuedMParticleApi) {
        // The selected filter tab's text is the tab name.
        val sort = event.filter.text.lowercase(Locale.ENGLISH)
        // Unlike the filter and sort paths, the page name is not lowercased here, and it is empty
        // when no FeatureContext exists.
        val pageName = contexts
            .asSequence()
            .filterIsInstance<FeatureContext>()
            .firstOrNull()
            ?.pageName
            .orEmpty()

        // A filter tab selection is reported as a tab interaction, not a sort interaction.
        trackTabInteraction(
            receiver = receiver,
            contextChain = contexts,
            event = TabInteractionEvent(
                tabSelected = sort,
                pageName = pageName
            )
        )
    }

    fun sortMenuAdapter(): TelxAdapter<SortOptionTelemetryEvent, QueuedMParticleApi> {
        return TelxAdapter(SortOptionTelemetryEvent::class.java, QueuedMParticleApi::class.java) { event, contexts, receiver ->
            trackSortMenuSelection(event, contexts, receiver)
        }
    }

    private fun trackSortMenuSelection(event: SortOptionTelemetryEvent, contexts: TelxContextChain, receiver: QueuedMParticleApi) {
        // Sort menu choices use the option's data title and share sendSortInteraction with search
        // sort selections.
        val selectedSort = event.option.data.title.lowercase(Locale.ENGLISH)
        sendSortInteraction(receiver, contexts, selectedSort)
    }


    /**
     * Each call builds seven new adapter instances.
     */
    fun allAdapters(): Set<TelxAdapter<*, *>> =
        setOf(
            searchDetailAdapter(),
            pageSortAdapter(),
            sortSelectionAdapter(),
            filterAdapter(),
            moduleInteractionAdapter(),
            sortMenuAdapter(),
            searchPageAdapter(),
        )

    private fun sendSortInteraction(
        receiver: QueuedMParticleApi,
        contexts: TelxContextChain,
        selectedSort: String
    ) {
        // Four sources are concatenated in order, so the page_name from contexts.pageName()
        // overrides the lowercased one from pageNameAttributes, since toMap keeps the last value
        // per key.
        val attrs = (
            collectAttributes(contexts) +
                pageNameAttributes(contexts.asSequence().filterIsInstance<FeatureContext>().firstOrNull()) +
                sequenceOf("event_detail" to selectedSort) +
                ("page_name" to contexts.pageName())
            ).toMap()

        // Log sort interaction event
        receiver.logEvent(
            eventName = "sort interaction",
            eventType = MParticleApi.EventCategory.OTHER,
            attributes = attrs
        )
    }
}
