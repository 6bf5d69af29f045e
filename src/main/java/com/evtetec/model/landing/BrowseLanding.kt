/*
 * Holds one landing page: an optional lead card, the list of card components, and nullable
 * metadata, paging info, reflection and title.
 */
package com.evtetec.model.landing

import com.evtetec.model.core.Metadata2
import com.evtetec.model.core.PageInfo2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2

data class BrowseLanding(
        val lead: ComponentData<out Card2>?,
        val data: List<ComponentData<out Card2>>,
        val metadata: Metadata2?,
        val pageInfo: PageInfo2?,
        val reflection: String?,
        val title: String?
)
