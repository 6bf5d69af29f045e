/*
 * Holds the icon and label configurations shown inside a badge, plus an Alignment2 value stored as
 * iconPlacement.
 */
package com.evtetec.practical.defaults

import androidx.compose.runtime.Immutable
import com.evtetec.practical.Alignment2
import com.evtetec.practical.icon.IconConfiguration
import com.evtetec.practical.label.LabelConfiguration

@Immutable
data class BadgeContentConfiguration(
    val icon: IconConfiguration,
    val text: LabelConfiguration,
    val iconPlacement: Alignment2
)
