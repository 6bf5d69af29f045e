/*
 * Fetches an entity layout by id from the layout API, passing the configured feature list. It maps
 * the response into a Layout2 made of the id, an optional header card and the mapped sections.
 */
package com.evtetec.abcnews.application.componentfeed.repository

import com.evtetec.api.unison.component.CardComponent
import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.api.unison.entity.layout.EntityLayoutApi
import com.evtetec.api.unison.entity.layout.EntityLayoutResponse
import com.evtetec.cuento.cfa.mapping.mapLayoutSections
import com.evtetec.cuento.entity.layout.viewmodel.IdLayoutSource
import com.evtetec.extension.castOrNull
import com.evtetec.model.entity.layout.Layout2
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import io.reactivex.Single

class EntityLayoutRepository(
    private val entityLayoutApi: EntityLayoutApi,
    private val features: List<String> = emptyList()
) : IdLayoutSource() {
    override fun fetchById(id: String): Single<Layout2> = entityLayoutApi.fetchLayout(id, features).map { it.toLayout() }

    private fun EntityLayoutResponse.toLayout(): Layout2 = entityLayout.toEntityLayout()

    private fun EntityLayout.toEntityLayout() = Layout2(
        id,
        header = extractCard(this),
        sections = mapLayoutSections()
    )

    /**
     * The header becomes a card only when it is a CardComponent, and its `refresh` value is passed
     * as the card's updates. A missing header, or one of any other type, gives null.
     */
    private fun extractCard(layout: EntityLayout): ComponentData<out Card2>? = layout.header
        ?.castOrNull(CardComponent::class.java)
        ?.let { component -> component.data.card.toComponent(updates = component.refresh) }
}
