package com.evtetec.dependencyinjection

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry

/**
 * Wraps a [Fragment] and reads common Android components such as `savedStateRegistry` and
 * `childFragmentManager` from it only when they are requested.
 */
abstract class FragmentWrapper<T : Fragment>(private val fragment: T) {

    /**
     * Missing arguments yield the shared Bundle.EMPTY, never null, so nothing should be written
     * into it.
     */
    open val arguments: Bundle
        get() = fragment.arguments ?: Bundle.EMPTY

    open val savedStateRegistry: SavedStateRegistry
        get() = fragment.savedStateRegistry

    open val viewModelStoreOwner: ViewModelStoreOwner
        get() = fragment

    open val wrappedFragment: Fragment
        get() = fragment

    /**
     * Read on every access, so the fragment must be attached to its host when this is called.
     */
    open val childFragmentManager: FragmentManager
        get() = fragment.childFragmentManager
}
