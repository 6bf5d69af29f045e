package com.evtetec.dependencyinjection

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import dagger.Module
import dagger.Provides

/**
 * Wraps a [Fragment] and reads common Android components such as `savedStateRegistry` and
 * `childFragmentManager` from it only when they are requested.
 */
@Module
abstract class FragmentWrapper<T : Fragment>(private val fragment: T) {

    /**
     * Missing arguments yield the shared Bundle.EMPTY, never null, so nothing should be written
     * into it.
     */
    @get:Provides
    open val arguments: Bundle
        get() = fragment.arguments ?: Bundle.EMPTY

    @get:Provides
    open val savedStateRegistry: SavedStateRegistry
        get() = fragment.savedStateRegistry

    @get:Provides
    open val viewModelStoreOwner: ViewModelStoreOwner
        get() = fragment

    @get:Provides
    open val wrappedFragment: Fragment
        get() = fragment

    /**
     * Read on every access, so the fragment must be attached to its host when this is called.
     */
    @get:Provides
    open val childFragmentManager: FragmentManager
        get() = fragment.childFragmentManager
}
