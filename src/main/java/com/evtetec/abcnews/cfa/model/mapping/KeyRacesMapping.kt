/*
 * Maps a raw key-races table into KeyRacesComponent2. The shared mapHeader handles the header, the
 * subheader columns and the footer become paragraphs, and each race row becomes a Race2. An
 * optional empty state is carried along, and the row and empty-state helpers are private to this
 * file.
 */
package com.evtetec.abcnews.cfa.model.mapping

import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.raw.elections.EmptyState
import com.evtetec.api.unison.raw.elections.KeyRaces
import com.evtetec.api.unison.raw.elections.Race
import com.evtetec.cuento.cfa.mapping.toColor
import com.evtetec.cuento.cfa.mapping.toImage
import com.evtetec.cuento.cfa.mapping.toParagraph
import com.evtetec.cuento.cfa.mapping.toStackedBar
import com.evtetec.cuento.cfa.mapping.toUpdateData
import com.evtetec.model.abcnews.elections.EmptyState2
import com.evtetec.model.abcnews.elections.KeyRacesComponent2
import com.evtetec.model.abcnews.elections.Race2
import com.evtetec.prism.card.ComponentData
import java.util.UUID

fun KeyRaces.mapKeyRaces(
    updates: Updates?,
    tags: List<String>
): ComponentData.StandardComponentData<KeyRacesComponent2> {
    return ComponentData.StandardComponentData(
        KeyRacesComponent2(
            id = id ?: UUID.randomUUID().toString(),
            tags = tags,
            updates = updates.toUpdateData(),
            header = componentHeader?.mapHeader(),
            subHeaders = subheader?.columns?.map { text -> text.toParagraph() },
            rows = rows?.map { race -> race.mapRace() },
            emptyState = emptyState?.mapEmptyState(),
            footer = footer?.toParagraph()
        )
    )
}

private fun Race.mapRace(
): Race2 {
    return Race2(
        id = id ?: UUID.randomUUID().toString(),
        columns = columns?.map { text -> text.toParagraph() },
        leadingImage = leadingImage?.toImage(),
        stackedBar = stackedBar?.toStackedBar(),
        backgroundColor = backgroundColor?.toColor()
    )
}

private fun EmptyState.mapEmptyState(): EmptyState2 {
    return EmptyState2(
        text = text?.toParagraph(),
        backgroundColor = backgroundColor?.toColor()
    )
}
