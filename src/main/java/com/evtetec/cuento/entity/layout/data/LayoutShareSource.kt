package com.evtetec.cuento.entity.layout.data

import com.evtetec.prism.card.ComponentData
import com.evtetec.share.ShareData

/**
 * A [LayoutShareSource] is a data component that maps a Prism [Card2] component to a [ShareData].
 */
interface LayoutShareSource {
    /**
     * Returns null when the component yields no share data.
     */
    fun toShare(data: ComponentData<*>) : ShareData?
}
