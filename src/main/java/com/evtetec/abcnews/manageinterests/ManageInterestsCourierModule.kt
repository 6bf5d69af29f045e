/*
 * Supplies the event chain node for the manage-interests screen: a ConstantContextNode whose
 * parent is the app-level courier and whose fixed context is ManageInterestsPageDescriptor.
 */
package com.evtetec.abcnews.manageinterests

import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.courier.ConstantContextNode
import com.evtetec.courier.EventChainNode
import dagger.Module
import dagger.Provides

@Module
class ManageInterestsCourierModule {

    @Provides
    fun createCourier(
        telemetrySubcomponent: AppSubcomponent
    ): EventChainNode = ConstantContextNode(
        parent = telemetrySubcomponent.courier,
        constantContext = ManageInterestsPageDescriptor
    )
}
