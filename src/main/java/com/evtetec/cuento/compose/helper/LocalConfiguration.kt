package com.evtetec.cuento.compose.helper

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Convenience function to quickly determine if the device is in landscape orientation
 * @return boolean indicating if the device is in landscape or not
 */
@Composable
fun isLandscape(): Boolean =
    LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
