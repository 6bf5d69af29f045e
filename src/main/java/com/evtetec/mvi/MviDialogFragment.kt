/*
 * Hosts an MVI screen in a dialog. Dagger injects a component that supplies a connector and an
 * event relay. onCreateView hands the connector a host that can inflate view bindings or create
 * Compose views, and the connector returns the content view. Cancelling the dialog is sent to the
 * relay as HomePressed.
 */
package com.evtetec.mvi

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.HomePressed
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class MviDialogFragment<D : MviComponentBase<*, *>> : DialogFragment(), HasAndroidInjector {
    /**
     * Lets child fragments be injected through this fragment via androidInjector().
     */
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>
    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector

    private lateinit var mviCycleFacade: AndroidMviConnector<*, *>
    private lateinit var systemEventRelay: EventBus

    /**
     * Zero leaves the dialog window background unchanged; any other value is applied once the
     * content view exists.
     */
    @DrawableRes
    open val backgroundResId: Int = 0

    /**
     * Runs inside AndroidSupportInjection.inject, so the connector and relay are set before
     * super.onAttach.
     */
    @Inject
    fun injectProvider(provider: D) {
        this.mviCycleFacade = provider.getStore()
        this.systemEventRelay = provider.getEventRelay()
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        // The event is sent before the default cancel handling runs.
        sendSystemEvent(HomePressed)
        super.onCancel(dialog)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createContentView(inflater, container)

    protected open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val host = object : MviHost.ViewBindingHost, MviHost.ComposeHost {
            // Ties the host to the fragment's view lifecycle rather than the fragment's own.
            override val lifecycle = viewLifecycleOwner.lifecycle

            override fun inflateBinding(
                themeId: Int,
                viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
            ): ViewBinding = viewBindingFactory(
                if (themeId != 0) inflater.cloneInContext(ContextThemeWrapper(inflater.context, themeId)) else inflater,
                container,
                false
            )

            override fun setContent(composition: @Composable () -> Unit): View {
                return ComposeView(requireContext()).apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent { composition() }
                }
            }
        }
        return mviCycleFacade.attach(host).also {
            // dialog is null when the fragment is not shown as a dialog, and window may also be
            // null; in either case the background call is skipped.
            if (backgroundResId != 0) dialog?.window?.setBackgroundDrawableResource(backgroundResId)
        }
    }

    protected fun sendSystemEvent(event: MviMarker) {
        systemEventRelay.emit(event)
    }
}
