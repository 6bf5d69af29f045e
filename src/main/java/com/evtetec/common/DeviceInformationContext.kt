/*
 * A snapshot of device traits. The device name, SDK level and release string default to the Build
 * values at construction time, so a caller only has to pass tablet, language, dimensions and
 * orientation.
 */
package com.evtetec.common

import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast

data class DeviceInformationContext(
    private val tablet: Boolean,
    private val deviceLanguage: String,
    private val screenDimens: ScreenDimens,
    val deviceOrientation: Int,
    private val name: String = DeviceNameHelper.getDeviceName(),
    @ChecksSdkIntAtLeast private val operatingSystemVersion: Int = Build.VERSION.SDK_INT,
    private val releaseName: String = Build.VERSION.RELEASE,
) {
    fun getDeviceLanguage(): String{
        return deviceLanguage
    }

    fun isTablet(): Boolean{
        return tablet
    }
}
