package com.evtetec.extensions

import android.content.res.Configuration

/**
 * True when the device's systemwide UI Mode is dark.  NOTE: this value will not
 * change dynamically when the device's setting changes; for proper handling of the
 * device's dynamic UI mode, you must declare that your application handles the
 * "colorMode" and "uiMode" configuration changes
 * and then verify with this function that the configuration changes are relevant.
 *
 * There is a method currently called isNightModeActive() that does basically what this is going to
 * do (Configuration has a uiMode and Configuration.UI_MODE_NIGHT_YES
 * is 0x20). We're basically replicating it here.
 */
fun Configuration.isDarkModeEnabled(): Boolean = (this.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
