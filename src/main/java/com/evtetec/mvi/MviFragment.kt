/*
 * Hosts an MVI screen in a plain fragment. DaggerFragment performs the injection that fills the
 * connector and event relay. onCreateView builds a host that can inflate view bindings or create
 * Compose views, and the connector attaches to that host and returns the screen's view.
 */
package com.evtetec.mvi

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.viewbinding.ViewBinding
import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.mvi.relay.EventBus
import dagger.android.support.DaggerFragment
import javax.inject.Inject

abstract class MviFragment<D : MviComponentBase<*, *>> : DaggerFragment() {
    /**
     * Public, unlike the relay, so outside code can reach the connector; it is unset until
     * injection runs.
     */
    lateinit var mviCycleFacade: AndroidMviConnector<*, *>
    private lateinit var systemEventRelay: EventBus

    @Inject
    fun injectProvider(provider: D) {
        this.mviCycleFacade = provider.getStore()
        this.systemEventRelay = provider.getEventRelay()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createContentView(inflater, container)
    }

    protected open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val host = object : MviHost.ViewBindingHost, MviHost.ComposeHost {
            override val lifecycle = viewLifecycleOwner.lifecycle

            override fun inflateBinding(
                themeId: Int,
                viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
            ): ViewBinding {
                // Unlike the dialog variant, the theme wraps the activity rather than the
                // inflater's context; themeId 0 keeps the given inflater.
                val inflater = if (themeId != 0) inflater.cloneInContext(ContextThemeWrapper(activity, themeId)) else inflater
                return viewBindingFactory(inflater, container, false)
            }

            override fun setContent(composition: @Composable () -> Unit): View {
                return ComposeView(requireContext()).apply {
                    // The composition is disposed with the fragment's view lifecycle, so it ends
                    // with the view even if the fragment survives.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent { composition() }
                }
            }
        }
        return mviCycleFacade.attach(host)
    }

    protected fun sendSystemEvent(event: MviMarker) {
        systemEventRelay.emit(event)
    }
}
