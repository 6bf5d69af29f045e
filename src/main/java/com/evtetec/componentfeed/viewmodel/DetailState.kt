/*
 * Three detail states: Hidden; Loading, which holds only the detail id; and Visible, which holds
 * the id together with its list of OverflowComponentDetail entries.
 */
package com.evtetec.componentfeed.viewmodel

import androidx.compose.runtime.Immutable
import com.evtetec.componentfeed.overflow.OverflowComponentDetail

@Immutable
sealed class DetailState {
    data object Hidden : DetailState()

    data class Loading(
        val detailId: String
    ) : DetailState()

    data class Visible(
        val detailId: String,
        val overflowList: List<OverflowComponentDetail>
    ) : DetailState()
}
