/*
 * Wraps a single ad progress integer so it can be passed as a StateModifier.
 */
package com.evtetec.media.ui.buildingblocks.viewmodel

import kotlin.jvm.JvmInline

@JvmInline
value class AdProgressStateModifier(val progress: Int) : StateModifier
