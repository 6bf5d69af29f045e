/*
 * Defines every result the component feed's MVI layer can emit, as one sealed hierarchy. Because
 * it is sealed, an exhaustive `when` must handle each variant, so adding one forces every such
 * `when` to be updated. Most variants come as matched show/hide or start/finish pairs, each half
 * carrying only what that step needs. Data-free steps are singleton objects, so any two references
 * to one are equal. Feed loading goes through a request, then a loading marker, then a full load
 * or an appended page.
 */
package com.evtetec.componentfeed.viewmodel

import com.evtetec.actions.CardActionsPlaceholder
import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.componentfeed.data.ComponentFeedInformationDialog
import com.evtetec.componentfeed.overflow.OverflowComponentDetail
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdate
import com.evtetec.helper.activity.Permission
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.FilterOption
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.core.FilterQueryParameter
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.SortOption2
import com.evtetec.model.core.ViewOptionState
import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.mvi.MviResult
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.StateKey.StateValue
import com.evtetec.share.ShareData

/**
 * The MVI results of the component feed.
 */
sealed class FeedAction : MviResult {

    /**
     * Pairs with DownloadDialogHide; the star projection accepts component data of any card type.
     */
    data class DownloadDialogShow(val componentData: ComponentData<*>) : FeedAction()
    object DownloadDialogHide : FeedAction()

    data class ComponentUpdateResult(val update: ComponentUpdate) : FeedAction()

    /**
     * Nested sealed so a single branch can match both Feed and Refresh, while each can still be
     * matched alone.
     */
    sealed class FeedRequest : FeedAction() {
        /**
         * Carries the selections as option objects, whereas FeedLoaded carries them as query
         * parameters, a sort string and view option states.
         */
        data class Feed(
            val selectedFilters: List<FilterOption2>,
            val selectedSort: SortOption2?,
            val selectedViewOptions: List<FilterOption>
        ) : FeedRequest()

        object Refresh : FeedRequest()
    }

    /**
     * The flag separates a first-page load from a load of a later page.
     */
    data class Loading(val firstPage: Boolean) : FeedAction()

    /**
     * notifyNewUpdates defaults to false, so callers that do not set it build a load with that
     * flag off; lead is nullable and kept apart from components.
     */
    data class FeedLoaded(
        val selectedFilters: List<FilterQueryParameter>,
        val selectedSort: String?,
        val selectedViewOptions: List<ViewOptionState>,
        val nextPage: String?,
        val hasPreviousPage: Boolean,
        val totalCount: Int,
        val title: String?,
        val lead: ComponentData<out Card2>?,
        val components: List<ComponentData<out Card2>>,
        val focusedComponentId: String?,
        val componentConfigurationContext: Map<String, Any>,
        val notifyNewUpdates: Boolean = false
    ) : FeedAction()

    data class ComponentsConfigurationContextRefreshed(
        val context: Map<String, Any>
    ) : FeedAction()

    /**
     * Carries the next cursor together with the page id the data was requested for; both are
     * nullable.
     */
    data class AppendPage(
        val data: List<ComponentData<out Card2>>,
        val nextPage: String?,
        val requestPageId: String?
    ) : FeedAction()

    /**
     * Pairs with the data-free ComponentFocused object.
     */
    data class FocusComponent(val componentId: String) : FeedAction()
    object ComponentFocused : FeedAction()

    class UnsubscribedFromComponentUpdates protected constructor() : FeedAction() {
        val subscriptionInfo: FastcastMessage? = null

        /**
         * Hand-written equality matches what a data class would give: same instance, or same type
         * with equal subscriptionInfo.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is UnsubscribedFromComponentUpdates) {
                return false
            }
            return subscriptionInfo == other.subscriptionInfo
        }

        /**
         * A null subscriptionInfo hashes to 0, which keeps hashCode consistent with equals.
         */
        override fun hashCode(): Int = subscriptionInfo?.hashCode() ?: 0

        override fun toString(): String = "UnsubscribedFromComponentUpdates(subscriptionInfo=$subscriptionInfo)"
    }

    /**
     * Unlike the unsubscribed result, the subscription info here is required and non-null.
     */
    data class SubscribedToComponentUpdates(val subscriptionInfo: FastcastMessage) : FeedAction()

    object ShowFilterMenu : FeedAction()

    object ShowSortMenu : FeedAction()

    object ShowViewMenu : FeedAction()

    object DismissFilterMenu : FeedAction()
    object DismissSortMenu : FeedAction()
    object DismissViewMenu : FeedAction()

    /**
     * Comes before OverflowMenuShow, which adds the loaded list of overflow entries for the same
     * component data.
     */
    data class OverflowMenuLoading(val componentData: ComponentData<*>) : FeedAction()

    data class OverflowMenuShow(
        val componentData: ComponentData<*>,
        val overflowList: List<OverflowComponentDetail>
    ) : FeedAction()

    object OverflowMenuHide : FeedAction()

    object ShowDisplayOptionMenu : FeedAction()
    object DismissDisplayOptionMenu : FeedAction()

    data class Navigate(val cardAction: ComponentAction) : FeedAction()

    data class ShareIssue(val share: ShareData, val contentReference: ModelReference.TypedReference<*>) : FeedAction()

    object OpenPaywall : FeedAction()
    object ReturnFromPaywall : FeedAction()

    /**
     * The content action is nullable, so the dialog can be requested without one.
     */
    data class ShowConfirmationDialog(val contentAction: CardActionsPlaceholder?) : FeedAction()
    object HideConfirmationDialog : FeedAction()

    data class ShowInformationDialog(val dialogInformation: ComponentFeedInformationDialog) : FeedAction()
    object HideInformationDialog : FeedAction()

    object ClearPage : FeedAction()

    data class LayoutSectionError(val layoutSectionContent: ModelReference<LayoutSection>) : FeedAction()
    data class InitializeConfiguration(val layoutSection: LayoutSection) : FeedAction()

    data class PublishFeedComponentsConfigurationContextValues(val context: Map<String, Any>) : FeedAction()

    data class PersonalizationToast(val action: ContentAction, val actionLifeCycle: Lifecycle2) : FeedAction()

    /**
     * Nested sealed so one branch can match both error kinds; each kind is a singleton with no
     * data.
     */
    sealed class DataSourceError : FeedAction() {
        object Offline : DataSourceError()
        object Generic : DataSourceError()
    }

    /**
     * Overlay show and hide are keyed by component id, so each targets one component.
     */
    data class ShowTopOverlayContainer(val componentId: String) : FeedAction()
    data class HideTopOverlayContainer(val componentId: String) : FeedAction()

    object DismissPermissionDialog : FeedAction()
    object PermissionDialogDisplayed : FeedAction()
    data class RequestAndroidPermission(val androidPermission: Permission) : FeedAction()

    /**
     * Keys are unique, so one update holds at most one new state per content action.
     */
    data class PersonalizationUpdate(
        val updates: Map<ContentAction, StateValue<*>>
    ) : FeedAction() {
        /**
         * Wraps a single pair in a one-entry map; for example, PersonalizationUpdate(a, s) equals
         * PersonalizationUpdate(mapOf(a to s)).
         */
        constructor(action: ContentAction, newState: StateValue<*>) : this(mapOf(action to newState))
    }

    /**
     * Carries no data, like the other dismiss results.
     */
    object DismissToast : FeedAction()
}
