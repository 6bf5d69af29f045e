/*
 * Creates an explicit intent that opens WeatherLocationNativeActivity from the given context.
 */
package com.evtetec.weather.location

import android.content.Context
import android.content.Intent

fun newIntent(context: Context): Intent = Intent(
    context,
    WeatherLocationNativeActivity::class.java,
)
