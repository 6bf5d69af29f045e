/*
 * Implements LayoutShareSource by returning the component's shareInfo unchanged, and that value
 * may be null.
 */
package com.evtetec.cuento.entity.layout.data

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.shareInfo
import com.evtetec.share.ShareData

class LayoutShareMapper : LayoutShareSource {

    override fun toShare(data: ComponentData<*>) : ShareData? {
        return data.shareInfo
    }
}
