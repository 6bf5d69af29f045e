/*
 * Reads a JSON asset on a background dispatcher, parses it into licenses and publishes the outcome
 * through a read-only state flow. The state starts as Loading, and loading begins during
 * construction. It becomes Loaded for a non-empty list and Empty otherwise: a null name, null
 * asset text, a parsing error or an empty list.
 */
package com.evtetec.softwarelicense.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.helper.app.AssetTextReader
import com.evtetec.log.LogRegistry
import com.evtetec.softwarelicense.utils.parseLicenses
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * ViewModel that parses and vends the data required to display the [Composable] list of [OpenLicenses].
 */
internal class SoftwareLicenseViewModel(
    private val assetHelper: AssetTextReader,
    private val moshi: Moshi,
    filename: String?,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    /**
     * The state of the list of [OpenLicenses] shown in the [SoftwareLicenseActivity].
     */
    val uiState: StateFlow<LicenseUiState>
        get() = state

    /**
     * Only loadAllLicenses writes this; callers see it through uiState.
     */
    private val state: MutableStateFlow<LicenseUiState> = MutableStateFlow(LicenseUiState.Loading)

    init {
        loadAllLicenses(filename)
    }

    fun loadAllLicenses(fileName: String?) {
        viewModelScope.launch(dispatcher) {
            // A null file name skips the asset read and leads straight to Empty.
            val jsonLicenses = fileName?.let { assetHelper.readAsset(it) }
            if (jsonLicenses != null) {
                // Each emitted list replaces the state, so a later empty emission turns Loaded
                // back to Empty.
                parseLicenses(jsonLicenses, moshi)
                    .catch { exception ->
                        state.value = LicenseUiState.Empty
                        LogRegistry.debugSink.logThrowable(exception)
                    }
                    .collect { openLicenses ->
                        if (openLicenses.isNotEmpty()) {
                            state.value = LicenseUiState.Loaded(openLicenses)
                        } else {
                            state.value = LicenseUiState.Empty
                        }
                    }
            } else {
                state.value = LicenseUiState.Empty
            }
        }
    }
}
