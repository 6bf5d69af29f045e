/*
 * Hosts the browse landing screen: the base menu fragment inflates FragmentBrowseLandingBinding
 * through viewBindingFactory and finds the toolbar by toolbarId, while Dagger supplies the event
 * handler that getHandler returns. Each pause sends RefreshRequested as a system event.
 */
package com.evtetec.search.libsearch.browseLanding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evtetec.mvi.MviMenuFragment
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.HandlerProvider
import com.evtetec.mvi.relay.RefreshRequested
import com.evtetec.search.libsearch.R
import com.evtetec.search.libsearch.browseLanding.injection.BrowseLandingComponent
import com.evtetec.search.libsearch.databinding.FragmentBrowseLandingBinding
import javax.inject.Inject

class BrowseLandingFragment  : MviMenuFragment<BrowseLandingComponent>(), HandlerProvider {

    /**
     * Only inject sets this, so reading it through getHandler before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var systemEventInterceptor: EventHandler

    override fun getHandler(): EventHandler = systemEventInterceptor

    @Inject
    fun inject(provider: BrowseLandingComponent) {
        systemEventInterceptor = provider.systemEventInterceptor
    }

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBrowseLandingBinding =
        FragmentBrowseLandingBinding::inflate

    override fun onPause() {
        super.onPause()
        sendSystemEvent(RefreshRequested)
    }

    override val toolbarId: Int = R.id.toolbar
}
