package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.raw.practical.BadgeComponentModel
import com.evtetec.prism.card.Card2.AdCard.BadgeComponent2
import com.evtetec.prism.card.ComponentData.StandardComponentData

/**
 * Received a serialized BadgeComponent and converts into a BadgeComponent2
 */
fun BadgeComponentModel.toBadgeComponent(
    index: Int,
    updates: Updates?,
) = StandardComponentData(
    BadgeComponent2(
        id = "${this.hashCode()}$index",
        badge = this.badge.toBadge(),
        accessibilityTitle = this.accessibilityTitle,
        updates = updates.toUpdateData(),
    ),
)
