/*
 * A Dagger module that gives the screen its own courier: a ConstantContextNode wrapping the named
 * parent courier with Unit as its context.
 */
package com.evtetec.entityselection.injection

import javax.inject.Named
import dagger.Provides
import dagger.Module
import com.evtetec.courier.ConstantContextNode
import com.evtetec.courier.EventChainNode

@Module
class CourierModule {

    @Provides
    fun provideCourier(@Named(PARENT_COURIER) parentCourier: EventChainNode): EventChainNode = ConstantContextNode(parentCourier, Unit)
}
