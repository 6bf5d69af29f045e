package com.evtetec.abcnews.application.injection

import com.evtetec.courier.TelxChainNode

/**
 * [TelxComponent] that also exposes the application [TelxChainNode]
 */
interface ApplicationTelxComponent : TelxComponent  {

    /**
     * TelxModule constructs this chain node around the EventBus.
     */
    fun getApplicationTelxCourier(): TelxChainNode

    interface Builder {

        /**
         * Builds an instance of the [ApplicationTelxComponent]
         */
        fun build(): ApplicationTelxComponent
    }
}
