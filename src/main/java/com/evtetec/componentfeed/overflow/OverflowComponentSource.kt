package com.evtetec.componentfeed.overflow

import com.evtetec.prism.card.ComponentData
import io.reactivex.z

/**
 * Supplies the overflow entries for a component; the result type z carries the list of details.
 */
interface OverflowComponentSource {
    fun loadOverflowComponents(componentData: ComponentData<*>): z<List<OverflowComponentDetail>>
}
