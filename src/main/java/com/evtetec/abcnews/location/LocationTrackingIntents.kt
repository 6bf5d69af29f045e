/*
 * Builds the explicit intent that opens LocationTrackingActivity with the launch animation turned
 * off.
 */
package com.evtetec.abcnews.location

import android.content.Context
import android.content.Intent

fun createIntent(context: Context): Intent {
    return Intent(context, LocationTrackingActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
    }
}
