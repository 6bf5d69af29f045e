/*
 * A contract for loading, asynchronously, the overflow entries for the given component data.
 */
package com.evtetec.componentfeed.overflow

import com.evtetec.prism.card.ComponentData
import io.reactivex.Single

interface OverflowComponentSource {
    fun loadOverflowComponents(componentData: ComponentData<*>): Single<List<OverflowComponentDetail>>
}
