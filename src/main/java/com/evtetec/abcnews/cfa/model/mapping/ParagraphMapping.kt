/*
 * Wraps a single raw paragraph as a ParagraphComponent, converting it with the shared toParagraph
 * and deriving the id from the receiver's hash code followed by the position.
 */
package com.evtetec.abcnews.cfa.model.mapping

import com.evtetec.api.unison.raw.elections.Paragraph
import com.evtetec.cuento.cfa.mapping.toParagraph
import com.evtetec.model.abcnews.ParagraphComponent
import com.evtetec.prism.card.ComponentData

fun Paragraph.mapParagraph(
    position: Int,
    tags: List<String>
): ComponentData.StandardComponentData<ParagraphComponent> {
    return ComponentData.StandardComponentData(
        ParagraphComponent(
            id = hashCode().toString() + position,
            tags = tags,
            paragraph = toParagraph()
        )
    )
}
