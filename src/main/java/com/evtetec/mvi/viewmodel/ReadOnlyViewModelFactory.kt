/*
 * Supplies a factory that never builds a view model: every create call throws
 * IllegalStateException naming the requested class.
 */
package com.evtetec.mvi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ReadOnlyViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw IllegalStateException("Attempted to obtain a view model for class: ${modelClass.canonicalName} in a read only context.")
    }

}
