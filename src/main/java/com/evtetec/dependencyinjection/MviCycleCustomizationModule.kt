package com.evtetec.dependencyinjection

import com.evtetec.mvi.MviCycleOptions

/**
 * Defaults to an MviCycleOptions built with no arguments when no customization is given.
 */
data class MviCycleCustomizationModule(val mviCycleCustomization: MviCycleOptions = MviCycleOptions())
