package com.evtetec.abcnews.application.injection

import com.evtetec.courier.TelxChainNode
import com.evtetec.telx.application.injection.TelxModule as TelxKillSwitchModule
import dagger.Subcomponent

/**
 * [TelxComponent] that also exposes the application [TelxChainNode]
 */
@TelxScope
@Subcomponent(modules = [TelxModule::class, TelxKillSwitchModule::class])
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
