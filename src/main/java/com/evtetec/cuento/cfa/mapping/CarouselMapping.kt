/*
 * Builds a Carousel2 from a raw carousel by flattening each child component into card items and
 * mapping the width, scale, actions and updates. The result is then wrapped in
 * StandardComponentData.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.component.Carousel
import com.evtetec.api.unison.component.Updates
import com.evtetec.model.core.Scale
import com.evtetec.model.prism.ItemWidth2
import com.evtetec.prism.card.Card2.AdCard.Carousel2
import com.evtetec.prism.card.ComponentData.StandardComponentData

private fun defaultItemWidth() =
    ItemWidth2(
        value = 1f,
        unit = com.evtetec.model.prism.ItemWidth.ItemWidthUnit.PERCENTAGE,
    )

/**
 * Received a serialized Carousel and converts into a Carousel2
 */
fun Carousel.toCarousel(
    additionalComponentMapper: ComponentToCardMapper?,
    webViewHtmlDefaultBaseUrl: String,
    updates: Updates?,
    tags: List<String>,
): StandardComponentData<Carousel2> {
    // Children receive this possibly-null width, while the carousel itself falls back to
    // defaultItemWidth, a 1f PERCENTAGE width.
    val carouselItemWidth = itemWidth.toItemWidth()
    // flatMapIndexed lets one child produce several items or none. The index passed is the child's
    // position, so the third child gets 2 even if earlier children produced no items.
    val carousel2 =
        Carousel2(
            id = id,
            items =
                this.components.asSequence()
                    .flatMapIndexed { i, component ->
                        component.componentSequence(
                            carouselItemWidth,
                            additionalComponentMapper,
                            webViewHtmlDefaultBaseUrl,
                            i,
                        )
                    }.toList(),
            itemWidth = carouselItemWidth ?: defaultItemWidth(),
            contentScale = visualEffect?.mapVisualEffect() ?: Scale.None,
            carouselActions = componentActions.toInteractions(),
            tags = tags,
            updates = updates.toUpdateData(),
        )
    return StandardComponentData(
        detail = carousel2,
    )
}
