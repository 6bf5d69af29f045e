/*
 * Collects one lambda per view model class and turns them into a MapViewModelFactory. Registering
 * the same class twice throws IllegalArgumentException.
 */
package com.evtetec.mvi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryBuilder {

    private val providers = mutableMapOf<Class<out ViewModel>, () -> ViewModel>()

    fun <T : ViewModel> addProvider(clazz: Class<T>, provider: () -> T): ViewModelFactoryBuilder {
        require(providers.containsKey(clazz).not()) { "ViewModel provider already exists for ${clazz.canonicalName}" }
        providers[clazz] = provider
        return this
    }

    fun build(): ViewModelProvider.Factory {
        // Copies the map, so providers added after build never reach the returned factory.
        return MapViewModelFactory(providers.toMap())
    }

}
