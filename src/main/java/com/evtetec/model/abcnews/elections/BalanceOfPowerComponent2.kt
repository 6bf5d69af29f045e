/*
 * Models a balance-of-power card made of an optional header and bar title, a stacked bar with
 * leading, center and trailing label lists, images at the leading and trailing ends, and a
 * background colour. It extends the ad card base and fills in its overridden id, tags, context and
 * update fields, with empty defaults for tags and context and null for updates.
 */
package com.evtetec.model.abcnews.elections

import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.Header2
import com.evtetec.model.core.HexColors
import com.evtetec.model.core.Image2
import com.evtetec.model.core.Paragraph2
import com.evtetec.model.core.StackedBar2
import com.evtetec.prism.card.Card2

data class BalanceOfPowerComponent2(
    override val id: String,
    override val tags: List<String> = listOf(),
    override val context: Map<String, String> = mapOf(),
    override val updates: FastcastMessage? = null,
    val header: Header2?,
    val barTitle: Paragraph2?,
    val stackedBar: StackedBar2?,
    val leadingLabels: List<Paragraph2>?,
    val centerLabels: List<Paragraph2>?,
    val trailingLabels: List<Paragraph2>?,
    val leadingImage: Image2?,
    val trailingImage: Image2?,
    val backgroundHexColor: HexColors?
) : Card2.AdCard.AdCardBase() {

    /**
     * Replaces the generated data class string with one that names the class by its alias and
     * lists every constructor property in declaration order.
     */
    override fun toString(): String {
        return "BalanceOfPowerComponent(id=$id, tags=$tags, context=$context, updates=$updates, header=$header" +
            ", barTitle=$barTitle, stackedBar=$stackedBar, leadingLabels=$leadingLabels, centerLabels=$centerLabels" +
            ", trailingLabels=$trailingLabels, leadingImage=$leadingImage, trailingImage=$trailingImage" +
            ", backgroundHexColor=$backgroundHexColor)"
    }
}

/** The name some callers use for [BalanceOfPowerComponent2]. */
typealias BalanceOfPowerComponent = BalanceOfPowerComponent2
