/*
 * Holds the immutable ad state for the player UI. adBreaks is a persistent list of integer and
 * boolean pairs, and it is empty by default.
 */
package com.evtetec.media.ui.buildingblocks.viewstate

import androidx.compose.runtime.Immutable

@Immutable
data class AdState(
    val isInAd: Boolean = false,
    val showAdControls: Boolean = true,
    val learnMoreUrl: String? = null,
    val adBreaks: kotlinx.collections.immutable.ImmutableList<Pair<Int, Boolean>> = kotlinx.collections.immutable.persistentListOf()
)
