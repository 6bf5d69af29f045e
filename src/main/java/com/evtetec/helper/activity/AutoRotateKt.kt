package com.evtetec.helper.activity

import android.content.Context
import android.provider.Settings

/**
 * Returns true if auto rotate is enabled, otherwise false.
 *
 * @return True if auto rotate is enabled, false otherwise
 */
val Context.isAutoRotateEnabled: Boolean
    get() = Settings.System.getInt(
        contentResolver,
        Settings.System.ACCELEROMETER_ROTATION, 0
    ) == 1
