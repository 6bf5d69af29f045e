/*
 * Fetches view models already held in a fragment's ViewModelStore. Subclasses choose how an
 * identifier picks the fragment, and one read-only provider is cached for each store.
 */
package com.evtetec.mvi.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel

sealed class FragmentViewModelScope<I>(
    protected val fragmentManager: FragmentManager
) {

    private val viewModelProviders = mutableMapOf<Int, StoreViewModelProvider>()

    protected abstract fun findFragment(identifier: I): Fragment?

    private fun getViewModelProvider(identifier: I): StoreViewModelProvider? {
        return findFragment(identifier)?.let { fragment ->
            val key = fragment.viewModelStore.hashCode()
            viewModelProviders.getOrPut(key) { StoreViewModelProvider(fragment.viewModelStore) }
        }
    }

    /**
     * Returns null only when no fragment matches. If the matched store lacks clazz, the provider
     * throws IllegalStateException.
     */
    fun <T : ViewModel> getViewModel(identifier: I, clazz: Class<T>): T? {
        return getViewModelProvider(identifier)?.get(clazz)
    }

}
