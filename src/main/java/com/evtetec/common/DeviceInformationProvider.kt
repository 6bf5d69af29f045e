/*
 * Builds DeviceInformationContext snapshots from the application's resources and the current
 * default locale.
 */
package com.evtetec.common

import android.app.Application
import com.evtetec.extensions.getScreenDimens
import java.util.Locale

internal class DeviceInformationProvider(private val application: Application) {
    private val tablet: Boolean = application.resources.getBoolean(R.bool.dss_is_tablet)
    private val screenDimens: ScreenDimens = application.resources.getScreenDimens()
    /**
     * Tablet and screen dimensions are read once, when the provider is built. Language and
     * orientation are read on every call, so they follow locale or rotation changes.
     */
    fun createContext(): DeviceInformationContext{
        return DeviceInformationContext(
            tablet = tablet,
            deviceLanguage = Locale.getDefault().language,
            screenDimens = screenDimens,
            deviceOrientation = application.resources.configuration.orientation
        )
    }
}
