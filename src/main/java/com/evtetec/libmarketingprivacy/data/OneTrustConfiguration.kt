/*
 * Groups the Application, three strings and an optional Single<String> country code into one
 * value.
 */
package com.evtetec.libmarketingprivacy.data

import android.app.Application
import io.reactivex.Single

data class OneTrustConfiguration(
    val application: Application,
    val guid: String,
    val storageLocation: String,
    val language: String,
    val reactiveCountryCode: Single<String>?
)
