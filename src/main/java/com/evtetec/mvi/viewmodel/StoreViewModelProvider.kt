/*
 * Wraps a ViewModelStore so that get returns view models already stored and cannot create new
 * ones.
 */
package com.evtetec.mvi.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class StoreViewModelProvider(
    store: ViewModelStore
) : ViewModelProvider(store, ReadOnlyViewModelFactory())
