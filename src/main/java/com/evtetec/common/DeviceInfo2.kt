package com.evtetec.common

import android.content.res.Resources
import android.os.Build
import com.evtetec.extensions.getScreenDimens

class DeviceInfo2 private constructor(
    private val name: String,
    private val operatingSystemVersion: Int,
    private val releaseName: String,
    private val tablet: Boolean,
    private val screenDimens: ScreenDimens,
    val hasPlayPauseButton: Boolean,
) {
    /**
     * @return - whether the device is a tablet
     */
    fun isTablet(): Boolean{
        return tablet
    }

    /**
     * Build values and the tablet flag are captured once here. The flag's value depends on the
     * resource qualifiers of the given Resources.
     */
    internal constructor(resources: Resources) : this(
        // name
        DeviceName.getDeviceName(),
        // operatingSystemVersion
        Build.VERSION.SDK_INT,
        // releaseName
        Build.VERSION.RELEASE,
        // tablet
        resources.getBoolean(com.evtetec.common.R.bool.dss_is_tablet),
        //screenDimens
        resources.getScreenDimens(),
        // hasPlayPauseButton: whether the layout keeps the play/pause button in landscape
        resources.getBoolean(com.evtetec.common.R.bool.has_play_pause_button)
    )
}
