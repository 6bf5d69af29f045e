/*
 * Single marker side effect, returned for both finishing results by the side-effect factory.
 */
package com.evtetec.entityselection.viewmodel

import com.evtetec.mvi.SideEffect

object NoSideEffect : SideEffect
