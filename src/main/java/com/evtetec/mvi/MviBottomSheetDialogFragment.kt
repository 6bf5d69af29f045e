/*
 * Hosts an MVI screen inside a bottom sheet dialog. Dagger injects the store connector and event
 * relay when the fragment attaches, and onCreateView gives the connector a host that either
 * inflates a view binding or builds a ComposeView, then returns the view the connector produces.
 * Cancelling the dialog is sent to the relay as a HomePressed system event. Injection in onAttach
 * must run before onCreateView and before any postSystemEvent call, since both rely on lateinit
 * fields it sets.
 */
package com.evtetec.mvi

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.HomePressed
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Bottom sheet dialog fragment that delegates all UI rendering to an MVI cycle facade defined [MviView]
 * with its own rendering path based on [MviViewState] observables
 */
abstract class MviBottomSheetDialogFragment<D : MviComponentBase<*, *>> : BottomSheetDialogFragment(), HasAndroidInjector {

    /**
     * The MVI view delegate that acts as an adapter between the fragment's view lifecycle and the [MviView] abstraction
     */
    private lateinit var mviCycleFacade: AndroidMviConnector<*, *>

    private lateinit var systemEventRelay: EventBus

    /**
     * Method injection: Dagger calls this during AndroidSupportInjection.inject and fills both
     * lateinit fields from the component.
     */
    @Inject
    fun injectDependencies(provider: D) {
        mviCycleFacade = provider.getStore()
        this.systemEventRelay = provider.getEventRelay()
    }

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Child fragments of this dialog are injected through this dispatcher.
     */
    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means the fields are set before any later lifecycle
        // callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        // The cancel is posted before the default cancel handling runs.
        postSystemEvent(HomePressed)
        super.onCancel(dialog)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = onCreateViewInternal(inflater, container)

    protected open fun onCreateViewInternal(inflater: LayoutInflater, container: ViewGroup?): View {
        return mviCycleFacade.attach(
            object : MviHost.ViewBindingHost, MviHost.ComposeHost {
                // Uses the view lifecycle, which ends at onDestroyView even while the fragment
                // itself may live on.
                override val lifecycle: Lifecycle = viewLifecycleOwner.lifecycle

                override fun inflateBinding(
                    themeId: Int,
                    viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
                ): ViewBinding {
                    // A themeId of 0 means no override; otherwise inflation uses a clone of the
                    // inflater themed with that style.
                    val inflaterWithTheme = if (themeId != 0) {
                        inflater.cloneInContext(ContextThemeWrapper(activity, themeId))
                    } else {
                        inflater
                    }
                    // attachToParent is false because the fragment framework adds the returned
                    // view to the container itself.
                    return viewBindingFactory(inflaterWithTheme, container, false)
                }

                override fun setContent(composition: @Composable () -> Unit): View {
                    return ComposeView(requireContext()).apply {
                        // Disposes the composition once the view tree's lifecycle is destroyed.
                        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        setContent {
                            composition()
                        }
                    }
                }
            }
        )
    }

    protected fun postSystemEvent(systemEvent: MviMarker) {
        systemEventRelay.emit(systemEvent)
    }
}
