/*
 * Wraps a single playback progress integer so it can be passed as a StateModifier.
 */
package com.evtetec.media.ui.buildingblocks.viewmodel

import kotlin.jvm.JvmInline

@JvmInline
value class ProgressStateModifier(val progress: Int) : StateModifier
