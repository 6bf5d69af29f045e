/*
 * Turns a Fastcast topic update into a component refresh. The push payload's hints are checked
 * against the subscription's hints. When they pass, the component is fetched at the payload's
 * snapshot, mapped to card data and emitted as an UpdateComponent. Parse, fetch and mapping
 * failures are logged and produce no update rather than an error.
 */
package com.evtetec.abcnews.application.componentfeed

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.abcnews.cfa.model.mapping.toCard
import com.evtetec.api.unison.component.BaseComponent
import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.ComponentApi
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdate
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.RefreshingComponentUpdates
import com.evtetec.cuento.cfa.mapping.componentSequence
import com.evtetec.cuento.cfa.mapping.withComponentId
import com.evtetec.fastcast.TopicUpdate
import com.evtetec.log.LogRegistry
import com.evtetec.model.core.FastcastMessage
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import io.reactivex.Maybe
import io.reactivex.Single
import java.io.IOException

@StabilityInferred(parameters = 0)
class FastcastHintsComponentUpdateDeserializer(
    private val payloadDeserializer: JsonAdapter<Payload>,
    private val componentApi: ComponentApi,
) : RefreshingComponentUpdates.UpdateDeserializer {

    override fun deserialize(
        subscriptionInfo: FastcastMessage.ComponentFastcastUpdate,
        update: TopicUpdate,
    ): Maybe<ComponentUpdate> {
        val payload = update.parsePayload()
        // A missing or unparseable payload yields an empty hint list for the anyInCollection
        // check. payload?.snapshotId is null only when the payload itself is null.
        return if (payload?.hints.orEmpty() anyInCollection subscriptionInfo.updates.hints) {
            // A failed fetch or mapping is logged and then swallowed, so the Maybe completes empty
            // and the update stream keeps running.
            loadSnapshotComponents(subscriptionInfo, payload?.snapshotId)
                .map { subscriptionInfo.buildUpdatedComponent(it) }
                .toMaybe()
                .doOnError { LogRegistry.infoSink.logThrowable(it) }
                .onErrorComplete()
        } else {
            Maybe.empty()
        }
    }

    /**
     * Only PUSH payloads with non-null data are parsed. JSON shape errors and read errors are
     * logged and give null, the same result as a non-PUSH payload.
     */
    private fun TopicUpdate.parsePayload(): Payload? {
        return if (payload.data
                ?.takeIf { payload.type == TopicUpdate.Payload.PayloadType.PUSH } != null
        ) {
            try {
                payloadDeserializer.fromJson(payload.data)
            } catch (e: JsonDataException) {
                LogRegistry.infoSink.logThrowableWithMessage(e, "Parsing failed - Hints payload")
                null
            } catch (e: IOException) {
                LogRegistry.infoSink.logThrowableWithMessage(e, "Parsing failed - Hints payload")
                null
            }
        } else {
            null
        }
    }

    /**
     * A null snapshotId is passed through to fetchComponent unchanged.
     */
    fun loadSnapshotComponents(
        subscriptionInfo: FastcastMessage.ComponentFastcastUpdate,
        snapshotId: Long? = null,
    ): Single<ComponentData<out Card2>> = componentApi.fetchComponent(subscriptionInfo.componentId, snapshotId)
        .map { component ->
            mapComponentFeed(subscriptionInfo, component)
        }

    /**
     * Runs inside the Single's map, so a failed cast to Component<*> or an empty sequence in
     * first() becomes a Single error. The first mapped card is stamped with the subscription's
     * component id.
     */
    private fun mapComponentFeed(
        subscriptionInfo: FastcastMessage.ComponentFastcastUpdate,
        component: BaseComponent
    ): ComponentData<out Card2> = (component as Component<*>).componentSequence(
        null,
        ::mapCardComponent,
        "https://news.example",
        0
    ).first().withComponentId(subscriptionInfo.componentId)

    /**
     * Adapts toCard to the per-card mapper that componentSequence expects; a null result is
     * allowed.
     */
    private fun mapCardComponent(
        component: Component<*>,
        position: Int,
        additionalTags: List<String>,
    ): ComponentData<out Card2>? {
        return component.toCard(position, additionalTags)
    }

    /**
     * The update is keyed by the subscription's component id, so it replaces that component.
     */
    private fun FastcastMessage.ComponentFastcastUpdate.buildUpdatedComponent(
        updatedComponent: ComponentData<out Card2>
    ): ComponentUpdate =
        ComponentUpdate.UpdateComponent(componentId, updatedComponent)

    /**
     * snapshotId falls back to 0 when the JSON omits it; hints has no default and must be present.
     */
    @JsonClass(generateAdapter = true)
    data class Payload(
        val snapshotId: Long = 0,
        val hints: List<String>,
    )
}
