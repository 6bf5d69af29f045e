/*
 * Settings for how MviCycle renders and forwards side effects while suspended.
 */
package com.evtetec.mvi

data class MviCycleOptions(
    val renderOnSuspendedState: Boolean = false,
    val sideEffectWhileSuspendedFilter: MviCycle.SideEffectFilter = MviCycle.SideEffectFilter.AllowAllSideEffects
)
