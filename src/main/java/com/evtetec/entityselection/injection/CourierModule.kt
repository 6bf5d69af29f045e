package com.evtetec.entityselection.injection

import com.evtetec.courier.ConstantContextNode
import com.evtetec.courier.EventChainNode

class CourierModule {

    /**
     * Wraps the parent courier in a child node whose constant context is Unit.
     */
    fun provideCourier(parentCourier: EventChainNode): EventChainNode = ConstantContextNode(parentCourier, Unit)
}
