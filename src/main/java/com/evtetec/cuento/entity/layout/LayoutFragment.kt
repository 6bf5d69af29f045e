package com.evtetec.cuento.entity.layout

import com.evtetec.cuento.entity.layout.injection.LayoutComponent
import com.evtetec.mvi.MviFragment
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.HandlerProvider
import javax.inject.Inject

open class LayoutFragment : MviFragment<LayoutComponent>(), HandlerProvider {
    /**
     * Assigned only in inject; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var systemEventInterceptor: EventHandler

    @Inject
    fun inject(provider: LayoutComponent) {
        systemEventInterceptor = provider.systemEventInterceptor()
    }
}
