package com.evtetec.cuento.entity.layout.data

import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findShareInfo
import com.evtetec.share.ShareData

class LayoutShareMapper : LayoutShareSource {

    /**
     * Passes through the nullable result of findShareInfo; callers must handle null.
     */
    override fun toShare(data: ComponentData<Card2>) : ShareData? {
        return data.findShareInfo()
    }
}
