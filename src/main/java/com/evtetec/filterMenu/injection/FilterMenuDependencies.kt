package com.evtetec.filterMenu.injection

import com.evtetec.courier.EventChainNode
import com.evtetec.mvi.viewmodel.MviTracker

/**
 * POJO to provide injection points required for FilterMenuModule.
 */
class FilterMenuDependencies(
    courier: EventChainNode,
    breadCrumber: MviTracker
) {
    /**
     * Public properties let the component read these as its dependency provisions.
     */
    val courier = courier
    val breadCrumber = breadCrumber
}
