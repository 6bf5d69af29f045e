/*
 * Holds two aspect ratios, a regular one and a wide-screen one, marked immutable for Compose.
 */
package com.evtetec.prism.card

import androidx.compose.runtime.Immutable
import com.evtetec.model.core.AspectRatio

@Immutable
data class DeviceAspectRatio(
    val aspectRatio: AspectRatio,
    val wideScreen: AspectRatio
)
