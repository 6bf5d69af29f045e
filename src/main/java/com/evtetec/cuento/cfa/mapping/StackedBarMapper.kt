/*
 * Converts raw election stacked-bar data into a StackedBar2. The conversion maps the segment list,
 * the leading and trailing labels, the divider colours and the tooltip paragraphs. Segments
 * without a proportion are dropped, while other missing segment fields get defaults.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.elections.StackedBar
import com.evtetec.api.unison.raw.elections.StackedBarSegment
import com.evtetec.model.core.HexColors
import com.evtetec.model.core.Segment2
import com.evtetec.model.core.StackedBar2
import java.util.UUID

fun List<StackedBarSegment>.toSegments(): List<Segment2> {
    // A segment whose proportion is null is dropped. A missing id gets a fresh random UUID, so the
    // same raw segment gets a different id on each mapping. A missing colour becomes transparent.
    return mapNotNull { segment ->
        segment.proportion?.toInt()?.let { percentage ->
            Segment2(
                id = segment.id ?: UUID.randomUUID().toString(),
                proportion = percentage,
                hexColors = segment.color?.toColor() ?: HexColors.getTransparent(),
                labelHexColors = segment.labelColor?.toColor(),
                initiallyExpanded = segment.initiallyExpanded
            )
        }
    }
}

fun StackedBar.toStackedBar(): StackedBar2 {
    // Each absent optional field passes through as null. A null segment list stays null rather
    // than becoming empty.
    return StackedBar2(
        segments = segments?.toSegments(),
        leadingLabel = leadingLabel?.toParagraph(),
        trailingLabel = trailingLabel?.toParagraph(),
        dividerHexColors = dividerColor?.toColor(),
        centerLineHexColor = centerDividerColor?.toColor(),
        tooltip = tooltip?.map { paragraph -> paragraph.toParagraph() }
    )
}
