package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.raw.practical.StackCard
import com.evtetec.model.prism.ItemWidth2
import com.evtetec.prism.card.ComponentData.StandardComponentData
import com.evtetec.practical.stack.StackCardComponent as StackCardComponent2

/**
 * Received a serialized StackCard and converts into a StackCardComponent2
 */
fun StackCard.toStackCard(
    index: Int,
    itemWidth: ItemWidth2?,
    additionalComponentMapper: ComponentToCardMapper?,
    webViewHtmlDefaultBaseUrl: String,
    updates: Updates?,
) =
    StandardComponentData(
        StackCardComponent2(
            id = "${this.hashCode()}$index",
            // Extract content from content component if available, otherwise use reference
            content =
                content?.toContentRef()
                    ?: com.evtetec.model.core.ModelReference.UnknownReference,
            header =
                this.header?.componentSequence(
                    itemWidth,
                    additionalComponentMapper,
                    webViewHtmlDefaultBaseUrl,
                    index,
                )?.firstOrNull(),
            body =
                this.body?.componentSequence(
                    itemWidth,
                    additionalComponentMapper,
                    webViewHtmlDefaultBaseUrl,
                    index,
                )?.firstOrNull(),
            accessory =
                this.accessory?.componentSequence(
                    itemWidth,
                    additionalComponentMapper,
                    webViewHtmlDefaultBaseUrl,
                    index,
                )?.firstOrNull(),
            footer =
                this.footer?.componentSequence(
                    itemWidth,
                    additionalComponentMapper,
                    webViewHtmlDefaultBaseUrl,
                    index,
                )?.firstOrNull(),
            actions = this.actions?.toModel(),
            updates = updates.toUpdateData(),
        ),
    )
