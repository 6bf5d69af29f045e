/*
 * Converts a raw follow-race block into a FollowRaceComponentDetail with its header texts, column
 * paragraphs and interest tag. The interest tag is mapped once and reused in two places: as the
 * interestTag field and, through toInstance, as the content value.
 */
package com.evtetec.abcnews.cfa.model.mapping

import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.raw.elections.FollowRace
import com.evtetec.cuento.cfa.mapping.toInteractions
import com.evtetec.cuento.cfa.mapping.toParagraph
import com.evtetec.cuento.cfa.mapping.toUpdateData
import com.evtetec.model.abcnews.elections.FollowRaceComponentDetail
import com.evtetec.model.core.ContentTag
import com.evtetec.model.core.Header2
import com.evtetec.model.core.toInstance
import com.evtetec.prism.card.ComponentData

fun FollowRace.mapFollowRace(
    position: Int,
    updates: Updates?,
    tags: List<String>
): ComponentData.StandardComponentData<FollowRaceComponentDetail> {
    val interestTag: ContentTag? = this.interestTag.mapInterestTag()

    return ComponentData.StandardComponentData(
        FollowRaceComponentDetail(
            id = hashCode().toString() + position,
            tags = tags,
            updates = updates.toUpdateData(),
            electionHeader = Header2(
                primaryText = componentHeader.primaryText?.toParagraph(),
                secondaryText = componentHeader.secondaryText?.toParagraph(),
                interactions = componentHeader.actions?.toInteractions() ?: emptyList(),
                tooltip = componentHeader.tooltip?.map { text ->
                    text.toParagraph()
                }
            ),
            columns = columns.map { text ->
                text.toParagraph()
            },
            interestTag = interestTag,
            content = interestTag?.toInstance() ?: ContentTag.UnknownTag().toInstance()
        )
    )
}
