package com.evtetec.mvi.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.savedstate.SavedStateRegistry
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviViewState

/**
 * Abstract implementation of `MviView` to handle initializing viewBinding into a view and restoring saved state.
 */
abstract class BindingMviView<ViewBinding : androidx.viewbinding.ViewBinding, Intent : MviIntent, ViewState: MviViewState>(
    private val savedStateRegistry: SavedStateRegistry,
    private val savedStateKey: String,
    exceptionHandler: (Throwable) -> Unit
) : LifecycleMviView<Intent, ViewState>(exceptionHandler), SavedStateRegistry.SavedStateProvider {

    private var viewBinding: ViewBinding? = null

    /** Subclasses read the binding as `binding`; same as [getBinding]. */
    protected val binding: ViewBinding
        @JvmName("requireBinding") get() = getBinding()

    protected abstract fun restoreState(viewState: ViewState, savedState: Bundle?)

    /**
     * Function that inflates or creates the ViewBinding for the view.
     */
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding

    /**
     * Optional parameter for info like manually applying a custom style theme to the view.
     */
    @get:StyleRes
    open val styleRes: Int = 0

    final override fun render(viewState: ViewState) {
        // The registry hands back the saved Bundle only on the first call after a restore, and
        // null on later calls, so only the first render sees saved state.
        restoreState(viewState, savedStateRegistry.consumeRestoredStateForKey(savedStateKey))
    }

    override fun saveState(): Bundle {
        return emptyBundle
    }

    protected fun getBinding(): ViewBinding {
        // Throws if called before setBinding or after stop.
        return requireNotNull(viewBinding)
    }

    open fun onBindingReady() {}

    fun setBinding(binding: androidx.viewbinding.ViewBinding) {
        // The cast is unchecked, so the caller must pass a binding of this view's ViewBinding
        // type.
        this.viewBinding = binding as ViewBinding
        // Registering a second provider under the same key throws, so stop must run before
        // setBinding is called again.
        savedStateRegistry.registerSavedStateProvider(savedStateKey, this)
        onBindingReady()
    }

    final override fun stop(){
        super.stop()
        savedStateRegistry.unregisterSavedStateProvider(savedStateKey)
        // The binding is cleared only after the provider is removed.
        viewBinding = null
    }
}
