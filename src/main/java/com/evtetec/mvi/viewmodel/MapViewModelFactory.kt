/*
 * Creates view models from a map of lambdas keyed by exact class. Any class without an entry
 * throws IllegalArgumentException instead of being built some other way.
 */
package com.evtetec.mvi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class MapViewModelFactory(
    map: Map<Class<out ViewModel>, () -> ViewModel>
) : ViewModelProvider.Factory {

    private val factories = map

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factories[modelClass]?.invoke()?.let(modelClass::cast)
            ?: throw IllegalArgumentException("Unsupported ViewModel type: $modelClass")
    }

}
