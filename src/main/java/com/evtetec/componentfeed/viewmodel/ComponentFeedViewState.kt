/*
 * Holds the feed screen's state as a feed configuration plus one variant: loading, error or
 * loaded. @Immutable tells Compose these values don't change after they are built, so it can skip
 * recomposing when they are equal.
 */
package com.evtetec.componentfeed.viewmodel

import androidx.compose.runtime.Immutable
import com.evtetec.actions.CardActionsPlaceholder
import com.evtetec.componentfeed.data.ComponentFeedInformationDialog
import com.evtetec.model.core.FastcastMessage
import com.evtetec.mvi.MviViewState
import com.evtetec.prism.card.ComponentData

@Immutable
data class ComponentFeedViewState(
    val feedConfiguration: FeedConfiguration,
    val variant: Variant
) : MviViewState {
    @Immutable
    sealed class Variant {
        /**
         * previous can carry the earlier variant, for example a Loaded feed kept on screen while a
         * refresh runs.
         */
        data class Loading(val previous: Variant? = null) : Variant()
        /**
         * source records whether the error affects a single section or the whole feed.
         */
        data class Error(val source: FeedScope) : Variant()
        data class Loaded(
            val title: String?,
            val leadComponent: ComponentData<*>?,
            val feed: FeedState,
            val focusedComponent: FocusState,
            val lastUpdateTime: Long,
            val toast: PersonalizationState?,
            val overflowMenuState: DetailState,
            val downloadDialogState: DownloadDialogState,
            val optionMenuState: PanelType = PanelType.Hidden,
            val newUpdatesNotificationState: DataSourceState,
            val activeComponentUpdates: Set<FastcastMessage>,
            val confirmationDialogContentAction: CardActionsPlaceholder? = null,
            val notificationsDialogDisplayState: ComponentVisibilityState = ComponentVisibilityState.DISMISSED,
            val informationDialog: ComponentFeedInformationDialog? = null
        ) : Variant()
    }
}
