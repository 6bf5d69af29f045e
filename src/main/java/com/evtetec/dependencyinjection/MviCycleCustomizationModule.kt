/*
 * Binds MviCycleOptions and falls back to default options when none are passed in.
 */
package com.evtetec.dependencyinjection

import com.evtetec.mvi.MviCycleOptions
import dagger.Module
import dagger.Provides

@Module
data class MviCycleCustomizationModule(@get:Provides val mviCycleCustomization: MviCycleOptions = MviCycleOptions())
