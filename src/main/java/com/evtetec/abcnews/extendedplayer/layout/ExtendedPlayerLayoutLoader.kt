/*
 * Loads the extended player's layout for a video id. VideoEndpoint first resolves the id to a
 * layout URL, then ExtendedPlayerApi fetches that URL with the caller's query parameters. The
 * response's layout is converted to a Layout2 whose sections are mapped and whose header is kept
 * only when it is a CardComponent.
 */
package com.evtetec.abcnews.extendedplayer.layout

import com.evtetec.abcnews.application.componentfeed.repository.toComponent
import com.evtetec.abcnews.application.configuration.endpoint.VideoEndpoint
import com.evtetec.api.unison.ExtendedPlayerApi
import com.evtetec.api.unison.component.CardComponent
import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.cuento.cfa.mapping.mapLayoutSections
import com.evtetec.cuento.entity.layout.viewmodel.QueryLayoutSource
import com.evtetec.extension.castOrNullKClass
import com.evtetec.model.entity.layout.Layout2
import io.reactivex.Single

class ExtendedPlayerLayoutLoader(
    private val endpointConfigurationRepository: VideoEndpoint,
    private val extendedPlayerApi: ExtendedPlayerApi
) : QueryLayoutSource() {

    /**
     * The API request starts only after fetchVideo emits its URL, and an error from either step
     * ends the returned Single with that error.
     */
    override fun fetchByIdWithQuery(id: String, queryParams: Map<String, String>): Single<Layout2> {
        return endpointConfigurationRepository.fetchVideo(id)
            .flatMap { extendedPlayerApi.fetchLayout(url = it, options = queryParams) }
            .map { (entityLayout) -> buildEntityLayout(entityLayout = entityLayout) }
    }

    /**
     * Returns null when the header is absent or is not a CardComponent. Otherwise the card's inner
     * data is converted with the card's refresh value.
     */
    private fun getCardData(entityLayout: EntityLayout) =
        entityLayout.header?.let { component ->
            component.castOrNullKClass(CardComponent::class)?.let { card ->
                card.data.card.toComponent(card.refresh)
            }
        }

    private fun buildEntityLayout(entityLayout: EntityLayout) =
        Layout2(
            id = entityLayout.id,
            header = getCardData(entityLayout),
            sections = entityLayout.mapLayoutSections()
        )
}
