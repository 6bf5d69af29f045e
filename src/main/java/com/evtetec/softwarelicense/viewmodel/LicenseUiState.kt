package com.evtetec.softwarelicense.viewmodel

import com.evtetec.softwarelicense.model.OpenLicenses

/**
 * The state of the overall list of Open Source licenses to be shown in the Composable.
 */
internal sealed class LicenseUiState {
    object Loading : LicenseUiState()
    /**
     * Empty covers a missing file, a parse failure and an empty list.
     */
    object Empty : LicenseUiState()
    data class Loaded(val openLicenses: List<OpenLicenses>) : LicenseUiState()
}
