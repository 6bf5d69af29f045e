/*
 * Fragment that hands system events to the EventHandler taken from its injected LayoutComponent's
 * relay; getHandler throws if called before inject has set the lateinit field.
 */
package com.evtetec.cuento.entity.layout

import com.evtetec.cuento.entity.layout.injection.LayoutComponent
import com.evtetec.mvi.MviFragment
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.HandlerProvider
import javax.inject.Inject

open class LayoutFragment : MviFragment<LayoutComponent>(), HandlerProvider {
    lateinit var systemEventInterceptor: EventHandler

    override fun getHandler(): EventHandler = systemEventInterceptor

    @Inject
    fun inject(provider: LayoutComponent) {
        systemEventInterceptor = provider.relay()
    }
}
