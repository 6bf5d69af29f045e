/*
 * Controls the download dialog: it is either hidden, or visible for one component.
 */
package com.evtetec.componentfeed.viewmodel

import androidx.compose.runtime.Immutable
import com.evtetec.prism.card.ComponentData

@Immutable
sealed class DownloadDialogState {
    data object Hidden : DownloadDialogState()
    data class Visible(val componentData: ComponentData<*>) : DownloadDialogState()
}
