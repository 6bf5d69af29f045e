/*
 * Converts a raw election header into a standard component wrapper, and provides the shared header
 * conversion that other mappers in this package reuse. mapElectionHeader calls mapHeader for the
 * optional header, converts the badge and reformats the optional date. It then assembles
 * ElectionHeaderComponent2 with the caller's tags and update data.
 */
package com.evtetec.abcnews.cfa.model.mapping

import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.raw.elections.ElectionHeader
import com.evtetec.api.unison.raw.elections.Header
import com.evtetec.cuento.cfa.mapping.toBadge
import com.evtetec.cuento.cfa.mapping.toInteractions
import com.evtetec.cuento.cfa.mapping.toLinkSemantic
import com.evtetec.cuento.cfa.mapping.toParagraph
import com.evtetec.cuento.cfa.mapping.toUpdateData
import com.evtetec.helper.app.DateHelper
import com.evtetec.helper.app.DatePattern
import com.evtetec.model.abcnews.elections.ElectionHeaderComponent2
import com.evtetec.model.core.DateInfo
import com.evtetec.model.core.DateType
import com.evtetec.model.core.Header2
import com.evtetec.model.core.PathType
import com.evtetec.prism.card.ComponentData
import java.util.UUID

fun ElectionHeader.mapElectionHeader(
    updates: Updates?,
    tags: List<String>
): ComponentData.StandardComponentData<ElectionHeaderComponent2> {
    val componentHeader = this.componentHeader?.mapHeader()

    val badge = this.badge?.toBadge()

    val dateValue = this.date
    val date: DateInfo? = dateValue?.let {
        // The raw format string picks the output pattern, and SHORT_MONTH_DAY_YEAR is used when
        // patternFromString returns null. The incoming value is always read with the UTC pattern
        // and rendered in the local time zone.
        val inputPattern: DatePattern = DateHelper.patternFromString(it.format)
            ?: DatePattern.SHORT_MONTH_DAY_YEAR

        DateInfo(
            date = DateHelper.formatDateString(
                inputDatePattern = DatePattern.UTC,
                outputDatePattern = inputPattern,
                inputDateString = it.value,
                useLocalTimeZone = true
            ),
            value = DateType.Iso,
            semantics = it.semantics?.toLinkSemantic() ?: PathType.Absolute
        )
    }

    return ComponentData.StandardComponentData(
        ElectionHeaderComponent2(
            id = id ?: UUID.randomUUID().toString(),
            tags = tags,
            updates = updates.toUpdateData(),
            header = componentHeader,
            badge = badge,
            date = date,
        )
    )
}

/**
 * Missing actions become an empty interaction list, while missing primary text, secondary text and
 * tooltip stay null.
 */
fun Header.mapHeader(): Header2 {
    return Header2(
        primaryText = primaryText?.toParagraph(),
        secondaryText = secondaryText?.toParagraph(),
        interactions = actions?.toInteractions() ?: emptyList(),
        tooltip = tooltip?.map { text ->
            text.toParagraph()
        }
    )
}
