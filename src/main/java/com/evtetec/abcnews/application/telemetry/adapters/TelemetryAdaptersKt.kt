/*
 * Turns entity-layout telemetry events into mParticle calls by pairing each event class with
 * QueuedMParticleApi and a private send function inside a TelxAdapter. Each send function searches
 * the context chain for the first EntityLayoutContext or TemporalValue and builds attributes such
 * as page_name, content_id and content_type from whatever it finds, falling back to empty values
 * when nothing matches. additionalAdapters gathers the six adapters into one set.
 * personalizationLabel maps a ContentAction to a readable label, and that label decides whether
 * layout events are reported and what personalization errors say.
 */
package com.evtetec.abcnews.application.telemetry.adapters

import com.evtetec.abcnews.application.injection.contentReferenceName
import com.evtetec.abcnews.application.telemetry.events.ContentInteractionEvent
import com.evtetec.abcnews.application.telemetry.events.TabInteractionEvent
import com.evtetec.abcnews.application.telemetry.logTypedEvent
import com.evtetec.abcnews.application.telemetry.trackViewedScreen
import com.evtetec.abcnews.extendedplayer.injection.ExtendedPlayerQuery
import com.evtetec.activity.home.telemetry.TabTelemetryPayload
import com.evtetec.component.personalization.ContentAction
import com.evtetec.cuento.entity.layout.telemetry.EntityDismissedEvent
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext
import com.evtetec.cuento.entity.layout.telemetry.EntityLoadSuccessEvent
import com.evtetec.cuento.entity.layout.telemetry.EntityShownEvent
import com.evtetec.cuento.entity.layout.telemetry.LayoutEvent
import com.evtetec.cuento.entity.layout.telemetry.PersonalizationErrorEvent
import com.evtetec.cuento.entity.layout.telemetry.TabSelectedEvent
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.model.abcnews.AbcTopicLeadComponentDetail
import com.evtetec.model.article.Article2
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.TemporalValue
import com.evtetec.model.entity.blog.Blog2
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.QueuedMParticleApi
import java.util.Locale

/**
 * The label gets " failed" appended, so AddFollow yields "follow failed", while actions with no
 * label such as UpdateProgress give an empty event_detail rather than dropping the key.
 */
fun personalizationAttributes(action: ContentAction): Sequence<Pair<String, String>> = sequenceOf(
    "event_detail" to (personalizationLabel(action)?.let { "$it failed" } ?: ""),
    "content_type" to action.contentReference.contentType()
)

/**
 * page_name and content_type carry the same content type string, which is computed once and reused
 * for both.
 */
private fun contentAttributes(reference: ModelReference.TypedReference<*>): Sequence<Pair<String, String>> {
    val contentType = reference.contentType()
    return sequenceOf(
        "page_name" to contentType,
        "content_id" to reference.id,
        "content_type" to contentType
    )
}

/**
 * Lowercasing with Locale.ENGLISH keeps page names the same whatever the device locale is. A
 * TemporalValue with no reference name yields an empty page_name.
 */
private fun pageAttributes(context: TemporalValue) = sequenceOf(
    "page_name" to context.contentReferenceName().orEmpty().lowercase(Locale.ENGLISH)
)

/**
 * Only an ExtendedPlayerQuery counts as IN_FOCUS; any other value, null included, is reported as
 * CARD.
 */
private fun cardTypeOf(context: TemporalValue?): PageViewType = when (context) {
    is ExtendedPlayerQuery -> PageViewType.IN_FOCUS
    else -> PageViewType.CARD
}

fun layoutEventAdapter() =
    TelxAdapter(LayoutEvent::class.java, QueuedMParticleApi::class.java, ::sendLayoutEvent)

/**
 * Only actions with a label are reported, so the Update* and HideProgress actions send nothing.
 * When the chain has no EntityLayoutContext, content id and type become empty strings. The label
 * fills both eventDetails and actionMethod, and actionLocation repeats the content type.
 */
private fun sendLayoutEvent(
    event: LayoutEvent,
    contextChain: TelxContextChain,
    receiver: QueuedMParticleApi
) {
    val label = personalizationLabel(event.action)
    if (label != null) {
        val layoutContext = contextChain.asSequence().filterIsInstance<EntityLayoutContext>().firstOrNull()
        val reference = layoutContext?.reference

        val contentType = reference?.contentType().orEmpty()
        val contentId = reference?.id.orEmpty()

        trackContentInteraction(
            receiver,
            contextChain,
            ContentInteractionEvent(
                eventDetails = label,
                contentId = contentId,
                contentType = contentType,
                actionMethod = label,
                pageName = "page",
                actionLocation = contentType
            )
        )
    }
}

fun entityContentErrorAdapter() =
    TelxAdapter(EntityShownEvent::class.java, QueuedMParticleApi::class.java, ::sendContentError)

/**
 * The event's own fields are never read; every shown entity produces the same fixed error detail.
 */
private fun sendContentError(
    event: EntityShownEvent,
    contextChain: TelxContextChain,
    receiver: QueuedMParticleApi
) {
    receiver.logTypedEvent(
        "error",
        contextChain,
        mapOf("event_detail" to "load content failed")
    )
}

fun leadAdapter() =
    TelxAdapter(EntityLoadSuccessEvent::class.java, QueuedMParticleApi::class.java, ::sendLeadEvent)

/**
 * Article and blog layouts are sent as a content view with a fixed lead_type. Every other layout,
 * including one with no EntityLayoutContext, falls through to the screen-view path.
 */
private fun sendLeadEvent(
    event: EntityLoadSuccessEvent,
    contextChain: TelxContextChain,
    receiver: QueuedMParticleApi
) {
    val layoutContext = contextChain.asSequence().filterIsInstance<EntityLayoutContext>().firstOrNull()
    if (layoutContext.isArticleOrBlogContext()) {
        receiver.sendContentView(
            contextChain,
            mapOf("lead_type" to "no lead type")
        )
    } else {
        val temporal = contextChain.asSequence().filterIsInstance<TemporalValue>().firstOrNull()
        // Tab payloads are not reported as screen views here.
        if (temporal !is TabTelemetryPayload) {
            // toMap keeps the last pair for a repeated key, so when both a TemporalValue and a
            // reference exist, the page_name from contentAttributes (the content type) replaces
            // the lowercased reference name from pageAttributes.
            trackViewedScreen(
                receiver, contextChain,
                attributes = ((temporal?.let { pageAttributes(it) } ?: emptySequence()) +
                    (layoutContext?.reference?.let { contentAttributes(it) }
                        ?: emptySequence())).toMap(),
                pageType = cardTypeOf(temporal)
            )
        }
    }
}

fun pageViewAdapter() =
    TelxAdapter(TabSelectedEvent::class.java, QueuedMParticleApi::class.java, ::sendPageView)

/**
 * The page name prefers the TemporalValue's reference name and falls back to the resolved content
 * type. It is lowercased and becomes empty when both are null.
 */
private fun sendPageView(
    event: TabSelectedEvent,
    contextChain: TelxContextChain,
    receiver: QueuedMParticleApi
) {
    val layoutContext: EntityLayoutContext? =
        contextChain.asSequence().filterIsInstance<EntityLayoutContext>().firstOrNull()
    val contextReference: TemporalValue? =
        contextChain.asSequence().filterIsInstance<TemporalValue>().firstOrNull()
    val name: String? = contextReference?.contentReferenceName()
    val contentType: String? = layoutContext?.resolveContentType()

    trackTabInteraction(
        receiver, contextChain,
        TabInteractionEvent(
            tabSelected = event.tabSelected.lowercase(Locale.ENGLISH),
            pageName = (name ?: contentType)?.lowercase(Locale.ENGLISH).orEmpty()
        )
    )
}

fun entitySettingsAdapter() =
    TelxAdapter(EntityDismissedEvent::class.java, QueuedMParticleApi::class.java, ::sendSettingsEvent)

/**
 * A dismissed entity is reported as a global navigation interaction labelled "settings"; the event
 * itself is not inspected.
 */
private fun sendSettingsEvent(
    event: EntityDismissedEvent,
    contextChain: TelxContextChain,
    receiver: QueuedMParticleApi
) {
    trackGlobalNavInteraction(receiver, contextChain, "settings")
}

fun personalizationErrorAdapter() =
    TelxAdapter(
        PersonalizationErrorEvent::class.java,
        QueuedMParticleApi::class.java,
        ::sendPersonalizationError
    )

/**
 * The attribute sequence is turned into a map; the two keys are distinct, so nothing is
 * overwritten.
 */
private fun sendPersonalizationError(
    event: PersonalizationErrorEvent,
    contextChain: TelxContextChain,
    receiver: QueuedMParticleApi
) {
    receiver.logTypedEvent("error", contextChain, personalizationAttributes(event.action).toMap())
}

/**
 * Every call builds new adapter instances, so callers get a fresh set each time.
 */
fun additionalAdapters(): Set<TelxAdapter<*, *>> = setOf(
    leadAdapter(),
    pageViewAdapter(),
    layoutEventAdapter(),
    entitySettingsAdapter(),
    entityContentErrorAdapter(),
    personalizationErrorAdapter()
)

/**
 * A null context or a null reference leaves clazz null, so the check returns false for it.
 */
private fun EntityLayoutContext?.isArticleOrBlogContext(): Boolean {
    val clazz = this?.reference?.modelClass
    return clazz == Article2::class.java || clazz == Blog2::class.java
}

/**
 * The when has no else branch, so the compiler requires every ContentAction subtype to be listed.
 * A new action will not compile until it is given a label or null.
 */
fun personalizationLabel(action: ContentAction): String? = when (action) {
    is ContentAction.AddBookmark -> "save to library"
    is ContentAction.RemoveBookmark -> "remove from library"
    is ContentAction.AddFollow -> "follow"
    is ContentAction.RemoveFollow -> "unfollow"
    is ContentAction.MarkProgressCompleted -> "mark as read"
    is ContentAction.RemoveProgress -> "mark as unread"
    is ContentAction.Download -> "download"
    is ContentAction.CancelDownload -> "cancel download"
    is ContentAction.DeleteDownload -> "remove download"

    is ContentAction.HideProgress,
    is ContentAction.UpdateProgress,
    is ContentAction.UpdatePlayback,
    is ContentAction.UpdateBookmark,
    is ContentAction.UpdateFollow,
    is ContentAction.UpdateDownload -> null
}

/**
 * The topic lead's model class name is used only when the layout has loaded and its header detail
 * is an AbcTopicLeadComponentDetail. Otherwise it falls back to the reference's content type,
 * which is null when there is no reference.
 */
private fun EntityLayoutContext.resolveContentType(): String? {
    val layoutState = viewState?.layoutState
    val topicLeadData = (layoutState as? EntityLayoutViewState.LayoutState.LayoutLoaded)?.header?.detail
    return if (topicLeadData is AbcTopicLeadComponentDetail) topicLeadData.content.modelClass.contentTypeName()
    else reference?.contentType()
}
