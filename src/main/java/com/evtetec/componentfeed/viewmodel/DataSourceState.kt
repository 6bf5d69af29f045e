/*
 * Two data-source states: NotifyRefreshAvailable carries the Destination that can be refreshed,
 * and Hidden carries nothing.
 */
package com.evtetec.componentfeed.viewmodel

import androidx.compose.runtime.Immutable
import com.evtetec.model.core.Destination

@Immutable
sealed class DataSourceState {
    data class NotifyRefreshAvailable(val dataSource: Destination) : DataSourceState()
    data object Hidden : DataSourceState()
}
