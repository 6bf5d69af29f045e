package com.evtetec.mvi

/**
 * A side effect is any change that might occur given an action or event for which we would have
 * a reaction.
 *
 * Note: The publishing of a side effect is optional, since some [MviViewState] transitions do not warrant
 * a handled action OUTSIDE of the mvi cycle. Additionally, side effects are not held on to, so this is
 * not meant to be used as state.
 *
 */
interface SideEffect
