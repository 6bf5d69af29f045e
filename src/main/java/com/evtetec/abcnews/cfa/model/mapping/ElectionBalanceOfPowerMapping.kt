/*
 * Turns a raw election balance-of-power feed item into standard component data whose detail is a
 * BalanceOfPowerComponent2. Each optional raw piece goes through the shared cuento mapping
 * helpers, such as paragraphs, stacked bar, images and color. A missing piece stays null in the
 * detail, so the result never fails on absent fields. Because the fallback id is a new UUID on
 * each call, mapping the same id-less item twice gives two different ids.
 */
package com.evtetec.abcnews.cfa.model.mapping

import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.raw.elections.BalanceOfPower
import com.evtetec.cuento.cfa.mapping.toColor
import com.evtetec.cuento.cfa.mapping.toImage
import com.evtetec.cuento.cfa.mapping.toInteractions
import com.evtetec.cuento.cfa.mapping.toParagraph
import com.evtetec.cuento.cfa.mapping.toStackedBar
import com.evtetec.cuento.cfa.mapping.toUpdateData
import com.evtetec.model.abcnews.elections.BalanceOfPowerComponent2
import com.evtetec.model.core.Header2
import com.evtetec.prism.card.ComponentData
import java.util.UUID

// Falls back to a random id when the feed item carries none.
fun BalanceOfPower.toBalanceOfPowerData(
    updates: Updates?,
    tags: List<String>,
): ComponentData.StandardComponentData<BalanceOfPowerComponent2> =
    ComponentData.StandardComponentData(
        detail =
            BalanceOfPowerComponent2(
                id = id ?: UUID.randomUUID().toString(),
                tags = tags,
                updates = updates.toUpdateData(),
                header = componentHeader?.let {
                    // A header is built only when componentHeader is present. Inside it, missing
                    // actions become an empty interaction list, while a missing primary text,
                    // secondary text or tooltip stays null.
                    Header2(
                        primaryText = it.primaryText?.toParagraph(),
                        secondaryText = it.secondaryText?.toParagraph(),
                        interactions = it.actions?.toInteractions() ?: emptyList(),
                        tooltip = it.tooltip?.map { t -> t.toParagraph() },
                    )
                },
                barTitle = barTitle?.toParagraph(),
                stackedBar = stackedBar?.toStackedBar(),
                leadingLabels = leadingParagraphs?.map { it.toParagraph() },
                centerLabels = centerParagraphs?.map { it.toParagraph() },
                trailingLabels = trailingParagraphs?.map { it.toParagraph() },
                leadingImage = leadingImage?.toImage(),
                trailingImage = trailingImage?.toImage(),
                backgroundHexColor = backgroundColor?.toColor(),
            ),
    )
