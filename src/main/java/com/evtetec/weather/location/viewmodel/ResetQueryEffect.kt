package com.evtetec.weather.location.viewmodel

import com.evtetec.mvi.SideEffect

/**
 * A SideEffect emitted when the location was updated or the search was cleared.
 */
object ResetQueryEffect : SideEffect
