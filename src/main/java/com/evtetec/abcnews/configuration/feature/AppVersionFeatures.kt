package com.evtetec.abcnews.configuration.feature

import android.annotation.SuppressLint
import io.reactivex.Observable

/**
 * Builds the map once per call and emits it as a single item, so later changes are not reflected
 * until this is called again.
 */
fun observeVersionFeatures(appVersionCode: Int, appVersionName: String): Observable<Map<String, Any>> {
    val currentVersionFeatures = mapOf<String, Any>(
        "appVersionCode" to appVersionCode,
        "appVersionName" to appVersionName,
        "isRoxasTestRunnerAvailable" to isRoxasTestRunnerAvailable()
    )
    return Observable.just(currentVersionFeatures)
}

/**
 * Returns true if the Roxas test runner class can be loaded in this process.
 */
@SuppressLint("PrivateApi")
fun isRoxasTestRunnerAvailable(): Boolean {
    // Any Exception, not only a missing class, yields false. Errors thrown while loading or
    // initializing the class are not caught here.
    return try {
        val testRunnerClassName = "com.android.roxas.CommonAndroidTestRunner"
        // attempt to load the CommonAndroidTestRunner class referenced by the name above
        Class.forName(testRunnerClassName)
        true
    } catch (e: Exception) {
        // the test runner class could not be loaded
        false
    }
}
