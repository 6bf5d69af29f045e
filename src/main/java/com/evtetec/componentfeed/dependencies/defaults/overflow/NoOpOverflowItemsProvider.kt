/*
 * An overflow component source with no data behind it: loadOverflowComponents returns the Single
 * built by unsupportedOperationSingle, whatever component data is passed.
 */
package com.evtetec.componentfeed.dependencies.defaults.overflow

import com.evtetec.componentfeed.overflow.OverflowComponentDetail
import com.evtetec.componentfeed.overflow.OverflowComponentSource
import com.evtetec.prism.card.ComponentData
import com.evtetec.throwable.unsupportedOperationSingle
import io.reactivex.Single

class NoOpOverflowItemsProvider : OverflowComponentSource {
    override fun loadOverflowComponents(componentData: ComponentData<*>): Single<List<OverflowComponentDetail>> {
        return unsupportedOperationSingle()
    }
}
