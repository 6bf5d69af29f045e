package com.evtetec.abcnews.application.injection

import com.evtetec.courier.TelxChainNode
import dagger.Subcomponent

/**
 * [TelxComponent] that also exposes the application [TelxChainNode]
 */
@Subcomponent(modules = [TelxModule::class])
internal interface ApplicationTelxComponent : TelxComponent  {

    /**
     * TelxModule constructs this chain node around the EventBus.
     */
    fun getApplicationTelxCourier(): TelxChainNode

    @Subcomponent.Builder
    interface Builder {

        /**
         * Builds an instance of the [ApplicationTelxComponent]
         */
        fun build(): ApplicationTelxComponent
    }
}
