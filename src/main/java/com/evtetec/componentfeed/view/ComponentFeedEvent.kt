/*
 * Defines the intents the component feed's MVI layer accepts: load, refresh, paging and retry
 * requests, user actions on components, menu and dialog visibility toggles, download and progress
 * commands, and pausing or resuming update subscriptions. Each intent is a value, so two intents
 * with equal payloads compare equal, and payload-free intents are data objects with one shared
 * instance. Three classes, each with a protected no-argument constructor, write equals, hashCode
 * and toString by hand to give the same value semantics that a data class would.
 */
package com.evtetec.componentfeed.view

import com.evtetec.actions.CardActionsPlaceholder
import com.evtetec.componentfeed.data.ComponentFeedInformationDialog
import com.evtetec.componentfeed.data.ComponentFeedRequestParameters
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.ModelReference
import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.mvi.MviIntent
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.share.ShareData

/**
 * Intents of the component feed.
 */
sealed class ComponentFeedEvent: MviIntent {
    /**
     * focusedComponentId is nullable, so a feed can be initialized without a component to focus.
     */
    data class Initialize(val layoutSectionContent: ModelReference<LayoutSection>, val focusedComponentId: String?): ComponentFeedEvent()

    /**
     * LoadContent and RefreshContent carry identical fields but are separate types, so a handler
     * tells them apart only by type, and two instances with the same payload but different types
     * never compare equal.
     */
    data class LoadContent(val requestParameters: ComponentFeedRequestParameters, val screenWideUpdates: List<FastcastMessage>, val scrollToTop : Boolean): ComponentFeedEvent()

    data class RefreshContent(val requestParameters: ComponentFeedRequestParameters, val screenWideUpdates: List<FastcastMessage>, val scrollToTop : Boolean): ComponentFeedEvent()
    /**
     * requestPageId is nullable, and the event carries null unchanged.
     */
    data class AppendPage(val requestParameters: ComponentFeedRequestParameters, val requestPageId: String?): ComponentFeedEvent()
    /**
     * Unlike LoadContent and RefreshContent, Retry carries no scrollToTop flag.
     */
    data class Retry(val requestParameters: ComponentFeedRequestParameters, val screenWideUpdates: List<FastcastMessage>): ComponentFeedEvent()

    data class DataAction(val componentAction: ComponentAction): ComponentFeedEvent()
    data class Navigate(val cardAction : ComponentAction): ComponentFeedEvent()

    data class AddBookmark(val componentData: ComponentData<*>): ComponentFeedEvent()
    data class RemoveBookmark(val componentData: ComponentData<*>): ComponentFeedEvent()
    data class AddFollow(val componentData: ComponentData<*>): ComponentFeedEvent()
    data class RemoveFollow(val componentData: ComponentData<*>): ComponentFeedEvent()

    data class AddFollowByReference(val contentReference: ModelReference.TypedReference<*>): ComponentFeedEvent()
    /**
     * The nested class is final, so its protected no-argument constructor can only be reached
     * through the public constructor below, which always stores a non-null reference.
     */
    class AddBookmarkByReference protected constructor() : ComponentFeedEvent() {
        // Null unless given to the constructor
        var contentReference: ModelReference.TypedReference<*>? = null
            private set

        /**
         * Delegates to the no-argument constructor first, then assigns the reference, because the
         * property has a private setter and no constructor parameter.
         */
        constructor(contentReference: ModelReference.TypedReference<*>) : this() {
            this.contentReference = contentReference
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddBookmarkByReference) return false
            // Equality looks only at contentReference, so two bookmark requests for equal
            // references compare equal, just as a data class with that single property would.
            return contentReference == other.contentReference
        }

        /**
         * Null hashes to 0, which keeps hashCode consistent with equals when two references are
         * both null.
         */
        override fun hashCode(): Int = contentReference?.hashCode() ?: 0

        override fun toString(): String = "AddBookmarkByReference(contentReference=$contentReference)"
    }

    data class RemoveProgress(val componentData: ComponentData<*>): ComponentFeedEvent()

    data class RemoveFollowByReference(val contentReference: ModelReference.TypedReference<*>): ComponentFeedEvent()
    /**
     * This class has the same shape as AddBookmarkByReference, but the type check in equals makes
     * an add and a remove for the same reference unequal.
     */
    class RemoveBookmarkByReference protected constructor() : ComponentFeedEvent() {
        // Null unless given to the constructor
        var contentReference: ModelReference.TypedReference<*>? = null
            private set

        constructor(contentReference: ModelReference.TypedReference<*>) : this() {
            this.contentReference = contentReference
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RemoveBookmarkByReference) return false
            return contentReference == other.contentReference
        }

        override fun hashCode(): Int = contentReference?.hashCode() ?: 0

        override fun toString(): String = "RemoveBookmarkByReference(contentReference=$contentReference)"
    }

    data object ShowFilterMenu : ComponentFeedEvent()
    data object DismissFilterMenu : ComponentFeedEvent()

    data object ShowSortMenu : ComponentFeedEvent()
    data object DismissSortMenu : ComponentFeedEvent()

    data object ShowViewMenu : ComponentFeedEvent()
    data object DismissViewMenu : ComponentFeedEvent()

    data object ShowDisplayOptionMenu : ComponentFeedEvent()
    data object DismissDisplayOptionMenu : ComponentFeedEvent()

    /**
     * contentAction is null unless given to the constructor; instances holding equal actions
     * compare equal.
     */
    class ShowConfirmationDialog protected constructor() : ComponentFeedEvent() {
        var contentAction: CardActionsPlaceholder? = null
            private set

        /**
         * The parameter is nullable, so unlike the bookmark-by-reference classes this class can
         * hold a null action after public construction.
         */
        constructor(contentAction: CardActionsPlaceholder?) : this() {
            this.contentAction = contentAction
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowConfirmationDialog) return false
            return contentAction == other.contentAction
        }

        /**
         * Every instance holding a null action hashes to 0 and compares equal to every other
         * null-action instance.
         */
        override fun hashCode(): Int = contentAction?.hashCode() ?: 0

        override fun toString(): String = "ShowConfirmationDialog(contentAction=$contentAction)"
    }

    /**
     * contentAction defaults to null, so HideConfirmationDialog() equals
     * HideConfirmationDialog(null).
     */
    data class HideConfirmationDialog(val contentAction: CardActionsPlaceholder? = null) : ComponentFeedEvent()

    data class Share(val share: ShareData, val contentReference: ModelReference.TypedReference<*>) : ComponentFeedEvent()

    /**
     * Data-class equality compares the map by its entries, so two maps with the same keys and
     * equal values give equal events.
     */
    data class PublishFeedComponentsConfigurationContextValues(val context : Map<String, Any>): ComponentFeedEvent()

    /**
     * The payload is a Set, so duplicate messages collapse and element order plays no part in
     * equality.
     */
    data class PauseComponentUpdates(val updatesSubscriptionInfo : Set<FastcastMessage>) : ComponentFeedEvent()
    data class ResumeComponentUpdates(val updatesSubscriptionInfo : Set<FastcastMessage>) : ComponentFeedEvent()
    data class RefreshComponentsConfigurationContext(val startWithLoading : Boolean) : ComponentFeedEvent()

    /**
     * ignoreMobileDataSettings defaults to false, so Download(data) equals Download(data, false).
     */
    data class Download(val componentData: ComponentData<*>, val ignoreMobileDataSettings: Boolean = false): ComponentFeedEvent()
    data class CancelDownload(val componentData: ComponentData<*>): ComponentFeedEvent()
    data class DeleteDownload(val componentData: ComponentData<*>): ComponentFeedEvent()
    data class HideProgress(val componentData: ComponentData<*>): ComponentFeedEvent()
    data class MarkProgressCompleted(val componentData: ComponentData<*>): ComponentFeedEvent()

    data object UpdateDownloadSettingsAlwaysAllow: ComponentFeedEvent()
    data object DismissPermissionDialog: ComponentFeedEvent()
    data object DismissToast: ComponentFeedEvent()
    data object CancelDownloadDialog: ComponentFeedEvent()

    data class OverflowMenuShow(val componentData: ComponentData<*>) : ComponentFeedEvent()
    data object OverflowMenuHide : ComponentFeedEvent()
    data class ShowInformationDialog(val dialogInformation: ComponentFeedInformationDialog): ComponentFeedEvent()
    data object HideInformationDialog: ComponentFeedEvent()

    data class ShowTopOverlayContainer(val componentId: String) : ComponentFeedEvent()
    data class HideTopOverlayContainer(val componentId: String) : ComponentFeedEvent()
    data class FocusComponent(val componentId: String) : ComponentFeedEvent()
    /**
     * Unlike FocusComponent, this event carries no component id.
     */
    data object ComponentFocused : ComponentFeedEvent()

    data object OpenPaywall: ComponentFeedEvent()
    data object ReturnFromPaywall: ComponentFeedEvent()

    // No-op event
    data object NoOp : ComponentFeedEvent()
}
