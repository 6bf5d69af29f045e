/*
 * Maps the recent-projections block into RecentProjectionComponent2, which holds a list of
 * projected races and a not-yet-projected section. Each projection resolves its entry type through
 * findEntryType and converts colors, paragraphs and images with the shared mappers, while date and
 * dateStyle pass through unchanged. Both sections build Actions2 the same way from a raw action.
 * The action's action and title form the tap, inline is always empty, and type, invocation and
 * icon are copied over.
 */
package com.evtetec.abcnews.cfa.model.mapping

import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.raw.elections.NotYetProjected
import com.evtetec.api.unison.raw.elections.Projection
import com.evtetec.api.unison.raw.elections.RecentProjections
import com.evtetec.cuento.cfa.mapping.toColor
import com.evtetec.cuento.cfa.mapping.toImage
import com.evtetec.cuento.cfa.mapping.toParagraph
import com.evtetec.cuento.cfa.mapping.toUpdateData
import com.evtetec.model.abcnews.elections.ElectionStatus
import com.evtetec.model.abcnews.elections.NotYetProjected2
import com.evtetec.model.abcnews.elections.Projection2
import com.evtetec.model.abcnews.elections.RecentProjectionComponent2
import com.evtetec.model.core.Actions2
import com.evtetec.model.core.Tap2
import com.evtetec.prism.card.ComponentData
import java.util.UUID

fun RecentProjections.mapRecentProjections(
    index: Int,
    updates: Updates?,
    tags: List<String>
): ComponentData.StandardComponentData<RecentProjectionComponent2> {
    return ComponentData.StandardComponentData(
        RecentProjectionComponent2(
            id = hashCode().toString() + index,
            tags = tags,
            updates = updates.toUpdateData(),
            recentProjections = recentProjections?.mapProjections(),
            notYetProjected = notYetProjected?.mapNotYetProjected(),
        )
    )
}

private fun List<Projection>.mapProjections(): List<Projection2> {
    return map { projection ->
        Projection2(
            id = projection.id ?: UUID.randomUUID().toString(),
            entryType = findEntryType(projection.entryType),
            date = projection.date,
            dateStyle = projection.dateStyle,
            dateColor = projection.dateColor?.toColor(),
            leadingParagraphs = projection.leadingParagraphs?.map { paragraph -> paragraph.toParagraph() },
            paragraphs = projection.paragraphs?.map { paragraph ->
                paragraph.toParagraph()
            },
            leadingImage = projection.leadingImage?.toImage(),
            leadingImageColor = projection.leadingImageColor?.toColor(),
            backgroundColor = projection.backgroundColor?.toColor(),
            dividerColor = projection.dividerColor?.toColor(),
            action = projection.action?.let { action ->
                Actions2(
                    tap = Tap2(action = action.action, title = action.title),
                    inline = emptyList(),
                    type = action.type,
                    invocation = action.invocation,
                    icon = action.icon
                )
            }
        )
    }
}

fun NotYetProjected.mapNotYetProjected(): NotYetProjected2 {
    return NotYetProjected2(
        backgroundColor = backgroundColor?.toColor(),
        tileBackgroundColor = tileBackgroundColor?.toColor(),
        entries = entries?.map { entries ->
            NotYetProjected2.Entries2(
                id = entries.id ?: UUID.randomUUID().toString(),
                action = entries.action?.let { action ->
                    Actions2(
                        tap = Tap2(action = action.action, title = action.title),
                        inline = emptyList(),
                        type = action.type,
                        invocation = action.invocation,
                        icon = action.icon
                    )
                },
                paragraphs = entries.paragraphs?.map { paragraph ->
                    paragraph.toParagraph()
                }
            )
        },
        paragraphs = paragraphs?.map { paragraph ->
            paragraph.toParagraph()
        }
    )
}

// Falls back to PROJECTED when no status has a matching value.
private fun findEntryType(entryType: String?): ElectionStatus {
    // This is a linear search in declaration order, and the first status whose value equals
    // entryType wins. A null entryType therefore matches only a status whose value is null.
    return ElectionStatus.entries.find { status ->
        status.value == entryType
    } ?: ElectionStatus.PROJECTED
}
