package com.evtetec.weather.location.viewmodel

import com.evtetec.mvi.SideEffect

/**
 * A SideEffect representing the state of the application where the settings view should be
 * displayed.
 */
object OpenSettingsEffect : SideEffect
