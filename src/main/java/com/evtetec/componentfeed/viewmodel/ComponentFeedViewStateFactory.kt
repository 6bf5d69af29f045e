/*
 * Reduces each FeedAction into a new immutable ComponentFeedViewState by copying the current one
 * instead of changing it. The state has two halves. feedConfiguration holds paging, the layout
 * section, filter, sort and view options and the configuration context. variant is Loading, Loaded
 * or Error, and most UI changes only apply to a Loaded variant whose feed is itself Loaded. A
 * loaded feed keeps both the deduplicated raw components and the filtered components shown, and
 * component updates and personalization values are written into both by walking nested container
 * components recursively. Every reduced state is handed to the telemetry context builder before it
 * is returned.
 */
package com.evtetec.componentfeed.viewmodel

import com.evtetec.actions.CardActionsPlaceholder as CardAction
import com.evtetec.component.personalization.Lifecycle2 as ActionLifecycle
import com.evtetec.component.personalization.ContentAction
import com.evtetec.componentfeed.data.ComponentFeedInformationDialog
import com.evtetec.componentfeed.telemetry.ComponentFeedContext
import com.evtetec.componentfeed.viewmodel.ComponentFeedViewState.Variant
import com.evtetec.componentfeed.viewmodel.FeedState as Feed
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdate
import com.evtetec.extension.castOrNullKClass
import com.evtetec.extension.collections.insertAt
import com.evtetec.extension.collections.removeAt
import com.evtetec.extension.collections.replaceAt
import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.extension.kClassNameWithoutPackage
import com.evtetec.extension.letIfKClassInstance
import com.evtetec.filterMenu.service.applyFilters
import com.evtetec.filterMenu.service.syncStates
import com.evtetec.model.core.DataSource
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ModelReference
import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.mvi.MviReducer
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.findModelDescriptor
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.getPersonalizationValue
import com.evtetec.prism.card.withPersonalization
import com.evtetec.prism.card.personalization.ContentKey
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.sortMenu.service.applySortOption
import com.evtetec.sortMenu.service.toSortOptions
import com.evtetec.viewMenu.service.applyViewOptions
import com.evtetec.viewMenu.service.toSelectionStates

/**
 * Has no state besides the injected context builder, so the same state and action give the same
 * result, apart from the clock readings taken in applyFeedLoaded.
 */
internal class ComponentFeedViewStateFactory(
    private val componentFeedContextBuilder: ComponentFeedContext.Builder
) : MviReducer<FeedAction, ComponentFeedViewState> {

    /**
     * Dispatches through an exhaustive when. Most handlers for UI that exists only on a loaded
     * feed turn any other variant into Variant.Error(FeedScope.FEED). The dialog, overlay and
     * component update handlers leave such a state untouched instead.
     */
    override fun reduce(currentViewState: ComponentFeedViewState, result: FeedAction): ComponentFeedViewState {
        val viewState = when (result) {
            is FeedAction.InitializeConfiguration -> applyLayoutSection(result, currentViewState)
            // Paywall navigation and refresh requests change nothing here, but they still pass
            // through the builder call below.
            FeedAction.OpenPaywall, FeedAction.ReturnFromPaywall -> currentViewState
            is FeedAction.LayoutSectionError -> updateSectionId(result, currentViewState)
            is FeedAction.FeedLoaded -> applyFeedLoaded(result, currentViewState)
            is FeedAction.FeedRequest.Feed -> applyPageResult(result, currentViewState)
            is FeedAction.FeedRequest.Refresh -> currentViewState
            is FeedAction.Loading -> updateSortState(result, currentViewState)
            is FeedAction.AppendPage -> applyComponentsPage(result, currentViewState)
            is FeedAction.DataSourceError -> applyConnectionState(result, currentViewState)
            is FeedAction.ClearPage -> resetFeed(currentViewState)
            is FeedAction.OverflowMenuLoading -> setFilterSelection(result, currentViewState)
            is FeedAction.OverflowMenuShow -> showOverflowMenu(result, currentViewState)
            is FeedAction.OverflowMenuHide -> resetSelectionState(currentViewState)
            is FeedAction.Navigate -> hideDialogMenu(currentViewState)
            is FeedAction.PersonalizationUpdate -> applyPersonalizationUpdates(result, currentViewState)
            is FeedAction.ShareIssue -> clearSelectionState(currentViewState)
            // DismissToast clears only the toast, and only on a Loaded variant.
            FeedAction.DismissToast -> clearDisplayState(currentViewState)
            is FeedAction.DownloadDialogShow -> setDisplayOptionSelection(result, currentViewState)
            is FeedAction.DownloadDialogHide -> clearDisplayOption(currentViewState)
            is FeedAction.PersonalizationToast -> applyPersonalizationResult(result, currentViewState)
            // The four show actions and the four dismiss actions all write the single
            // optionMenuState field through setMenuState, so at most one option panel is open at a
            // time.
            FeedAction.ShowFilterMenu -> showFilterMenu(currentViewState)
            FeedAction.ShowSortMenu -> showSortMenu(currentViewState)
            FeedAction.ShowViewMenu -> showViewMenu(currentViewState)
            FeedAction.ShowDisplayOptionMenu -> showDisplayOptions(currentViewState)
            FeedAction.DismissFilterMenu,
            FeedAction.DismissSortMenu,
            FeedAction.DismissViewMenu,
            FeedAction.DismissDisplayOptionMenu -> hideMenu(currentViewState)
            is FeedAction.ComponentUpdateResult -> applyPersonalizationUpdate(result, currentViewState)
            is FeedAction.SubscribedToComponentUpdates -> addSelectedItems(result, currentViewState)
            is FeedAction.UnsubscribedFromComponentUpdates -> removeSelectedItems(result, currentViewState)
            is FeedAction.FocusComponent -> applyFocusedComponent(currentViewState, result)
            is FeedAction.ComponentFocused -> clearFocus(currentViewState)
            // Showing and hiding the confirmation dialog share one handler, and a null content
            // action hides it.
            FeedAction.HideConfirmationDialog -> applyContentAction(currentViewState, null)
            is FeedAction.ShowConfirmationDialog -> applyContentAction(currentViewState, result.contentAction)
            is FeedAction.ShowInformationDialog -> showDialog(currentViewState, result.dialogInformation)
            // The information dialog uses the same pattern, where a null dialog hides it.
            FeedAction.HideInformationDialog -> showDialog(currentViewState, null)
            is FeedAction.RequestAndroidPermission ->
                setDisplayStatus(currentViewState, ComponentVisibilityState.REQUESTED)
            // The permission dialog moves through REQUESTED, ON_SCREEN and DISMISSED, and only
            // while the variant is Loaded.
            FeedAction.DismissPermissionDialog ->
                setDisplayStatus(currentViewState, ComponentVisibilityState.DISMISSED)
            FeedAction.PermissionDialogDisplayed ->
                setDisplayStatus(currentViewState, ComponentVisibilityState.ON_SCREEN)
            is FeedAction.ShowTopOverlayContainer -> showComponent(currentViewState, result)
            is FeedAction.HideTopOverlayContainer -> setComponentVisible(currentViewState, result)
            is FeedAction.ComponentsConfigurationContextRefreshed -> applySelectionChange(result, currentViewState)
            is FeedAction.PublishFeedComponentsConfigurationContextValues -> applyFeedUpdate(result, currentViewState)
        }
        // Runs for every action, including those that return the current state unchanged, so the
        // telemetry context always holds the latest reduced state.
        componentFeedContextBuilder.setViewState(viewState)
        return viewState
    }

    /**
     * Applies a refreshed configuration context. Only a non-empty context replaces the stored one,
     * and the feed is re-filtered only when the new context differs from the stored one. The
     * filter input is the feed's own published context merged with the new context, where keys
     * from the new context win: feed context {a=1} and new context {a=2, b=3} filter with {a=2,
     * b=3}. Re-filtering starts from feed.raw, so components hidden by an earlier context can
     * reappear.
     */
    private fun applySelectionChange(
        result: FeedAction.ComponentsConfigurationContextRefreshed,
        currentViewState: ComponentFeedViewState
    ): ComponentFeedViewState {
        // A refresh that arrives while loading applies to the state shown before loading started
        var variant = currentViewState.variant.castOrNullKClass(Variant.Loading::class)?.previous
            ?: currentViewState.variant
        // An empty context is ignored entirely, and an unchanged one skips the re-filter. A
        // Loading variant whose previous state is Loaded is re-filtered as well, because variant
        // was unwrapped above.
        if (result.context.isNotEmpty() &&
            result.context != currentViewState.feedConfiguration.componentConfigurationContext &&
            variant is Variant.Loaded
        ) {
            val feed = variant.feed
            // A Loaded variant whose feed is still Feed.Loading has nothing to filter and is kept
            // as it is.
            variant = if (feed is Feed.Loaded) {
                val context = feed.componentConfigurationContext + result.context
                variant.copy(
                    feed = feed.copy(
                        components = filterByDecisionContext(feed.raw, context).distinctComponents()
                    )
                )
            } else {
                variant
            }
        }
        // The returned state carries the unwrapped variant. When the current variant was Loading
        // with a non-null previous, that previous variant takes its place.
        return currentViewState.copy(
            feedConfiguration = if (result.context.isNotEmpty()) {
                currentViewState.feedConfiguration.copy(componentConfigurationContext = result.context)
            } else {
                currentViewState.feedConfiguration
            },
            variant = variant
        )
    }

    /**
     * Merges published context values into the loaded feed's own context and re-filters raw.
     * Filtering uses the merged feed context plus the feedConfiguration context, so the
     * configuration value wins on a shared key. With feed {a=1}, published {a=2} and configuration
     * {a=3}, the feed stores {a=2} but filters with {a=3}. Values published while the variant or
     * its feed is loading are not kept.
     */
    private fun applyFeedUpdate(
        result: FeedAction.PublishFeedComponentsConfigurationContextValues,
        currentViewState: ComponentFeedViewState
    ): ComponentFeedViewState {
        return when (val variant = currentViewState.variant) {
            is Variant.Loaded -> when (val feed = variant.feed) {
                // A Loaded variant whose feed has not arrived yet ignores the published values.
                Feed.Loading -> currentViewState
                is Feed.Loaded -> {
                    // Published keys override the feed's earlier values. This merged map is what
                    // appended pages later combine with the configuration context.
                    val context = feed.componentConfigurationContext + result.context
                    currentViewState.copy(
                        variant = variant.copy(
                            feed = feed.copy(
                                components = filterByDecisionContext(feed.raw,
                                    context + currentViewState.feedConfiguration.componentConfigurationContext
                                ).distinctComponents(),
                                componentConfigurationContext = context
                            )
                        )
                    )
                }
            }
            is Variant.Error,
            is Variant.Loading -> currentViewState
        }
    }

    /**
     * Shows the top overlay for the given component id. Without a Loaded variant and a Loaded
     * feed, the state is returned unchanged.
     */
    private fun showComponent(
        currentViewState: ComponentFeedViewState,
        result: FeedAction.ShowTopOverlayContainer
    ): ComponentFeedViewState =
        currentViewState.buildFocusedLoadedState(result.componentId, true)?.let {
            currentViewState.copy(variant = it)
        } ?: currentViewState

    /**
     * Hides the top overlay. The hide path does not use the component id from the action.
     */
    private fun setComponentVisible(
        currentViewState: ComponentFeedViewState,
        result: FeedAction.HideTopOverlayContainer
    ): ComponentFeedViewState =
        currentViewState.buildFocusedLoadedState(result.componentId, false)?.let {
            currentViewState.copy(variant = it)
        } ?: currentViewState

    /**
     * Returns null unless both the variant and its feed are Loaded, and callers treat null as
     * keeping the current state. When show is true it stores Show(componentId), otherwise Hide.
     */
    private fun ComponentFeedViewState.buildFocusedLoadedState(componentId: String, show: Boolean): Variant.Loaded? {
        return (variant as? Variant.Loaded)?.let { loaded ->
            (loaded.feed as? Feed.Loaded)?.let { feed ->
                loaded.copy(
                    feed = feed.copy(
                        topOverlayContainer = if (show) {
                            ComponentVisibilityAction.Show(componentId)
                        } else {
                            ComponentVisibilityAction.Hide
                        }
                    )
                )
            }
        }
    }

    /**
     * Stores the card action waiting for confirmation on a Loaded variant. Other variants are left
     * as they are rather than turned into an error.
     */
    private fun applyContentAction(
        currentViewState: ComponentFeedViewState,
        contentAction: CardAction?
    ): ComponentFeedViewState {
        return when (val variant = currentViewState.variant) {
            is Variant.Loaded -> currentViewState.copy(
                variant = variant.copy(confirmationDialogContentAction = contentAction)
            )
            else -> currentViewState
        }
    }

    /**
     * Works like applyContentAction but stores the information dialog on a Loaded variant.
     */
    private fun showDialog(
        currentViewState: ComponentFeedViewState,
        dialog: ComponentFeedInformationDialog?
    ): ComponentFeedViewState {
        return when (val variant = currentViewState.variant) {
            is Variant.Loaded -> currentViewState.copy(
                variant = variant.copy(informationDialog = dialog)
            )
            else -> currentViewState
        }
    }

    /**
     * Records where the notifications permission dialog is in its lifecycle, on a Loaded variant
     * only.
     */
    private fun setDisplayStatus(
        currentViewState: ComponentFeedViewState,
        display: ComponentVisibilityState
    ): ComponentFeedViewState {
        return when (val variant = currentViewState.variant) {
            is Variant.Loaded -> currentViewState.copy(
                variant = variant.copy(notificationsDialogDisplayState = display)
            )
            else -> currentViewState
        }
    }

    /**
     * Marks the overflow menu as loading for the component's detail id. A non-Loaded variant
     * becomes Variant.Error(FeedScope.FEED).
     */
    private fun setFilterSelection(
        result: FeedAction.OverflowMenuLoading,
        currentViewState: ComponentFeedViewState
    ): ComponentFeedViewState {
        val variant = currentViewState.variant
        return currentViewState.copy(
            variant = when (variant) {
                is Variant.Loaded -> variant.copy(
                    overflowMenuState = DetailState.Loading(result.componentData.detail.id)
                )
                else -> Variant.Error(FeedScope.FEED)
            }
        )
    }

    /**
     * Opens the overflow menu with the given entries, keyed by the component's detail id.
     */
    private fun showOverflowMenu(
        result: FeedAction.OverflowMenuShow,
        currentViewState: ComponentFeedViewState
    ): ComponentFeedViewState {
        val variant = currentViewState.variant
        return currentViewState.copy(
            variant = when (variant) {
                is Variant.Loaded -> {
                    // The return leaves the whole function from inside the copy arguments. So a
                    // component without a model descriptor leaves the entire state unchanged,
                    // including any Loading overflow state.
                    result.componentData.findModelDescriptor() ?: return currentViewState
                    variant.copy(
                        overflowMenuState = DetailState.Visible(
                            result.componentData.detail.id,
                            result.overflowList
                        )
                    )
                }
                else -> Variant.Error(FeedScope.FEED)
            }
        )
    }

    /**
     * Opening the download dialog also closes the overflow menu in the same step.
     */
    private fun setDisplayOptionSelection(
        result: FeedAction.DownloadDialogShow,
        currentViewState: ComponentFeedViewState
    ): ComponentFeedViewState {
        val variant = currentViewState.variant
        return currentViewState.copy(
            variant = when (variant) {
                is Variant.Loaded -> variant.copy(
                    overflowMenuState = DetailState.Hidden,
                    downloadDialogState = DownloadDialogState.Visible(result.componentData)
                )
                else -> Variant.Error(FeedScope.FEED)
            }
        )
    }

    /**
     * Chooses the toast shown for the result of a personalization action on a Loaded variant.
     */
    private fun applyPersonalizationResult(
        result: FeedAction.PersonalizationToast,
        currentViewState: ComponentFeedViewState
    ): ComponentFeedViewState {
        val variant = currentViewState.variant
        return currentViewState.copy(
            variant = when (variant) {
                is Variant.Loaded -> {
                    val action = result.action
                    // Download results other than Loading take their toast from the download state
                    // stored on the component, not from the lifecycle. Loading and every other
                    // action map the lifecycle straight to a toast through toPersonalizationState.
                    if (action is ContentAction.Download && result.actionLifeCycle !is ActionLifecycle.Loading) {
                        // Download toasts follow the download state stored on the matching component
                        val feed = variant.feed
                        if (feed is Feed.Loaded) {
                            // Only the filtered top-level components are searched, comparing each
                            // model descriptor with the action's content reference.
                            val matchedComponent = feed.components.firstOrNull {
                                it.findModelDescriptor() == action.contentReference
                            }
                            // Reads the personalization value stored under ContentKey. A missing
                            // component or a missing value gives null.
                            val downloadState = matchedComponent?.let {
                                it.findPersonalizationState(ContentKey)?.getPersonalizationValue() as DownloadState?
                            }
                            // Because of the ?. call, a null download state clears the toast. A
                            // state other than COMPLETE_ERROR, INCOMPLETE_PAUSED and
                            // COMPLETE_SUCCESS keeps the current toast.
                            variant.copy(
                                toast = downloadState?.resolveActionState(action, variant.toast)
                            )
                        } else {
                            // Without a loaded feed there is no component to read, so the toast
                            // stays as it is.
                            variant
                        }
                    } else {
                        variant.copy(
                            toast = result.actionLifeCycle.toPersonalizationState(action)
                        )
                    }
                }
                else -> Variant.Error(FeedScope.FEED)
            }
        )
    }

    /**
     * Resolves the requested id against the filtered top-level components, and a missing id gives
     * FocusState.None. A Loaded variant whose feed is still loading is kept, and a non-Loaded
     * variant becomes an error.
     */
    private fun applyFocusedComponent(
        currentViewState: ComponentFeedViewState,
        result: FeedAction.FocusComponent
    ): ComponentFeedViewState {
        val variant = currentViewState.variant
        return currentViewState.copy(
            variant = when (variant) {
                is Variant.Loaded -> when (val feed = variant.feed) {
                    is Feed.Loaded -> variant.copy(
                        focusedComponent = findFocusedComponent(feed.components, result.componentId)
                    )
                    else -> variant
                }
                else -> Variant.Error(FeedScope.FEED)
            }
        )
    }

    /**
     * Every option panel show and dismiss action goes through here. It only swaps optionMenuState
     * and leaves the overflow menu and the download dialog alone.
     */
    private fun ComponentFeedViewState.setMenuState(state: PanelType): ComponentFeedViewState {
        val variant = variant
        return copy(
            variant = when (variant) {
                is Variant.Loaded -> variant.copy(optionMenuState = state)
                else -> Variant.Error(FeedScope.FEED)
            }
        )
    }

    /**
     * Navigation closes the overflow menu, the option panel and the information dialog. The
     * download dialog, the confirmation dialog and the toast are kept.
     */
    private fun hideDialogMenu(currentViewState: ComponentFeedViewState): ComponentFeedViewState {
        val variant = currentViewState.variant
        return currentViewState.copy(
            variant = when (variant) {
                is Variant.Loaded -> variant.copy(
                    overflowMenuState = DetailState.Hidden,
                    optionMenuState = PanelType.Hidden,
                    informationDialog = null
                )
                else -> Variant.Error(FeedScope.FEED)
            }
        )
    }

    /**
     * Closes only the download dialog, and turns a non-Loaded variant into an error.
     */
    private fun clearDisplayOption(currentViewState: ComponentFeedViewState): ComponentFeedViewState {
        val variant = currentViewState.variant
        return currentViewState.copy(
            variant = when (variant) {
                is Variant.Loaded -> variant.copy(
                    downloadDialogState = DownloadDialogState.Hidden
                )
                else -> Variant.Error(FeedScope.FEED)
            }
        )
    }

    private fun hideMenu(currentViewState: ComponentFeedViewState): ComponentFeedViewState =
        currentViewState.setMenuState(PanelType.Hidden)

    /**
     * OverflowMenuHide and ShareIssue both just close the overflow menu.
     */
    private fun resetSelectionState(currentViewState: ComponentFeedViewState): ComponentFeedViewState =
        hideOverflowMenu(currentViewState)

    private fun clearSelectionState(currentViewState: ComponentFeedViewState): ComponentFeedViewState =
        hideOverflowMenu(currentViewState)

    /**
     * Closes the overflow menu. As in the other menu handlers, a non-Loaded variant becomes
     * Variant.Error(FeedScope.FEED).
     */
    private fun hideOverflowMenu(currentViewState: ComponentFeedViewState): ComponentFeedViewState {
        val variant = currentViewState.variant
        return currentViewState.copy(
            variant = when (variant) {
                is Variant.Loaded -> variant.copy(
                    overflowMenuState = DetailState.Hidden
                )
                else -> Variant.Error(FeedScope.FEED)
            }
        )
    }

    /**
     * Handles the start of a load. A first-page load wraps the variant in Loading, keeping the
     * variant to show meanwhile, and leaves paging alone. A later-page load is only valid on a
     * Loaded variant with a HasNextPage paging state. In that case paging becomes LoadingNextPage
     * with the same token and the variant is kept; in any other case the variant becomes an error.
     */
    private fun updateSortState(
        result: FeedAction.Loading,
        currentViewState: ComponentFeedViewState
    ): ComponentFeedViewState {
        // Only a HasNextPage state can start an append; LoadingNextPage and NoNextPage give null
        // here.
        val pagingState = (currentViewState.feedConfiguration.pagingInfo as? NextPageState.HasNextPage)
        // With firstPage false, a Loaded variant and HasNextPage("p2"), paging becomes
        // LoadingNextPage("p2"). With NoNextPage instead, isAppendingFeed is false and the variant
        // becomes Variant.Error(FeedScope.FEED).
        val isAppendingFeed = !result.firstPage &&
                currentViewState.variant is Variant.Loaded &&
                pagingState != null

        return currentViewState.copy(
            feedConfiguration = if (isAppendingFeed) {
                currentViewState.feedConfiguration.copy(
                    pagingInfo =
                    if (pagingState != null) {
                        NextPageState.LoadingNextPage(pagingState.nextPage)
                    } else {
                        NextPageState.NoNextPage
                    }
                )
            } else {
                currentViewState.feedConfiguration
            },
            variant = if (result.firstPage) {
                val variant = currentViewState.variant
                // Unwraps an existing Loading so repeated first-page loads never nest: Loaded
                // becomes Loading(Loaded), and Loading(Loaded) stays Loading(Loaded).
                Variant.Loading(if (variant !is Variant.Loading) variant else variant.previous)
            } else {
                when {
                    isAppendingFeed -> currentViewState.variant
                    else -> Variant.Error(FeedScope.FEED)
                }
            }
        )
    }

    /**
     * Writes personalization values into the loaded feed. It does so only when at least one action
     * refers to a component in the filtered list, including children of group, node and flow
     * containers.
     */
    private fun applyPersonalizationUpdates(
        result: FeedAction.PersonalizationUpdate,
        currentViewState: ComponentFeedViewState
    ): ComponentFeedViewState {
        val variant = currentViewState.variant
        val feed = (variant as? Variant.Loaded)?.feed
        // When no component matches, the whole state is returned unchanged, including any open
        // download dialog.
        return if (variant is Variant.Loaded && feed is Feed.Loaded &&
            hasPersonalizedComponents(feed, result.updates.keys)
        ) {
            // Both raw and the filtered list receive the values, so re-filtering from raw later
            // still shows them.
            val updatedFeed = personalizedFeed(variant, result.updates)
            val downloadDialogState = variant.downloadDialogState
            currentViewState.copy(
                variant = variant.copy(
                    feed = updatedFeed,
                    // A download update for the component of the open download dialog closes that dialog
                    downloadDialogState = if (downloadDialogState is DownloadDialogState.Visible &&
                        downloadDialogState.componentData.findPersonalizationAction(result.updates)
                                is ContentAction.Download
                    ) {
                        DownloadDialogState.Hidden
                    } else {
                        downloadDialogState
                    }
                )
            )
        } else {
            currentViewState
        }
    }

    /**
     * Installs a freshly loaded first page. The feed's own published context is reset to empty, so
     * the filtered list is computed from raw with the result's context alone. Filter, sort and
     * view selections are rebuilt from the configuration's option lists and the result's choices,
     * with a null sort passed as the empty string. The configuration's focused id is cleared.
     */
    private fun applyFeedLoaded(
        result: FeedAction.FeedLoaded,
        currentViewState: ComponentFeedViewState
    ): ComponentFeedViewState {
        // A repeated detail id keeps its first occurrence, so ids [a, b, a] give [a, b].
        val raw = result.components.distinctComponents()
        val feedConfiguration = currentViewState.feedConfiguration
        val variant = currentViewState.variant
        // Built with the constructor rather than copy, passing only the updated configuration and
        // the chosen variant.
        return ComponentFeedViewState(
            feedConfiguration.copy(
                pagingInfo = nextPageState(result.nextPage),
                filterOptionsState = feedConfiguration.chips.applyFilters(
                    result.selectedFilters
                ),
                sortOptionsState = feedConfiguration.rows.toSortOptions(
                    result.selectedSort ?: ""
                ),
                viewOptionsState = feedConfiguration.cards.toSelectionStates(
                    result.selectedViewOptions
                ),
                focusedComponentId = null,
                componentConfigurationContext = result.componentConfigurationContext
            ),
            if (variant !is Variant.Loaded) {
                // Any non-Loaded variant, including Loading whose previous state was Loaded,
                // starts a new Loaded variant with no toast, hidden menus and dialogs, and no
                // update subscriptions. Focus is looked up in raw, so a component filtered out of
                // view can still become focused.
                Variant.Loaded(
                    title = result.title,
                    leadComponent = result.lead,
                    feed = Feed.Loaded(
                        raw = raw,
                        components = filterByDecisionContext(raw, result.componentConfigurationContext),
                        totalCount = result.totalCount,
                        componentConfigurationContext = emptyMap()
                    ),
                    focusedComponent = findFocusedComponent(raw, result.focusedComponentId),
                    lastUpdateTime = System.currentTimeMillis(),
                    toast = null,
                    overflowMenuState = DetailState.Hidden,
                    downloadDialogState = DownloadDialogState.Hidden,
                    newUpdatesNotificationState = resolveNewUpdatesNotificationState(
                        feedConfiguration.layoutSection.dataSource,
                        result
                    ),
                    activeComponentUpdates = emptySet()
                )
            } else {
                // Reloading over a Loaded variant replaces the title, lead and feed and refreshes
                // the timestamp. It keeps focus, toast, menus, dialogs, the refresh notification
                // and active update subscriptions.
                variant.copy(
                    title = result.title,
                    leadComponent = result.lead,
                    feed = Feed.Loaded(
                        raw = raw,
                        components = filterByDecisionContext(raw, result.componentConfigurationContext),
                        totalCount = result.totalCount,
                        componentConfigurationContext = emptyMap()
                    ),
                    lastUpdateTime = System.currentTimeMillis()
                )
            }
        )
    }

    private fun applyPageResult(
        result: FeedAction.FeedRequest.Feed,
        currentViewState: ComponentFeedViewState
    ): ComponentFeedViewState {
        val feedConfiguration = currentViewState.feedConfiguration
        // Syncs the option states with a feed request and keeps the variant. pagingInfo is rebuilt
        // from its own token, so LoadingNextPage("p2") goes back to HasNextPage("p2") and a
        // missing token becomes NoNextPage.
        return currentViewState.copy(
            feedConfiguration = feedConfiguration.copy(
                pagingInfo = nextPageState(feedConfiguration.pagingInfo.nextPage),
                filterOptionsState = feedConfiguration.filterOptionsState.syncStates(result.selectedFilters),
                sortOptionsState = result.selectedSort?.let {
                    // The sort only changes when the request names one.
                    feedConfiguration.sortOptionsState.applySortOption(it)
                } ?: feedConfiguration.sortOptionsState,
                viewOptionsState = feedConfiguration.viewOptionsState.applyViewOptions(result.selectedViewOptions)
            ),
            variant = currentViewState.variant
        )
    }

    /**
     * Clears the feed before new pages arrive. Paging stops, and the Loaded variant's feed goes
     * back to Feed.Loading with its lead component, focus, option panel and refresh notification
     * reset. The title, toast and dialogs remain.
     */
    private fun resetFeed(currentViewState: ComponentFeedViewState): ComponentFeedViewState {
        val variant = currentViewState.variant
        return currentViewState.copy(
            feedConfiguration = currentViewState.feedConfiguration.copy(pagingInfo = NextPageState.NoNextPage),
            variant = when (variant) {
                is Variant.Loaded -> variant.copy(
                    leadComponent = null,
                    feed = Feed.Loading,
                    focusedComponent = FocusState.None,
                    optionMenuState = PanelType.Hidden,
                    newUpdatesNotificationState = DataSourceState.Hidden
                )
                else -> Variant.Error(FeedScope.FEED)
            }
        )
    }

    /**
     * Appends a fetched page to the loaded feed.
     */
    private fun applyComponentsPage(
        result: FeedAction.AppendPage,
        currentViewState: ComponentFeedViewState
    ): ComponentFeedViewState {
        // Only the page matching the pending next-page token is accepted. A late response for an
        // older request, or any page when no token is pending, is ignored without touching paging.
        if (!currentViewState.isCurrentPage(result.requestPageId)) {
            return currentViewState
        }
        val variant = currentViewState.variant
        // The page's next token is used only on a Loaded variant. Otherwise paging stops, and the
        // variant below becomes an error.
        val feedConfiguration = currentViewState.feedConfiguration.copy(
            pagingInfo = when (variant) {
                is Variant.Loaded -> nextPageState(result.nextPage)
                else -> NextPageState.NoNextPage
            }
        )
        val updatedVariant = when (variant) {
            is Variant.Loaded -> {
                val feed = variant.feed
                if (feed is Feed.Loaded) {
                    // Only the new page is filtered, with the feed context plus the configuration
                    // context, where the configuration wins on shared keys. raw grows by the
                    // unfiltered page.
                    val nextPageComponents = filterByDecisionContext(result.data,
                        feed.componentConfigurationContext +
                                currentViewState.feedConfiguration.componentConfigurationContext
                    )
                    // plusDistinct keeps existing entries ahead of new ones. A new component whose
                    // id is already shown is therefore dropped from components, although raw still
                    // gets it.
                    variant.copy(
                        feed = feed.copy(
                            raw = feed.raw + result.data,
                            components = feed.components.plusDistinct(nextPageComponents)
                        )
                    )
                } else {
                    // A Loaded variant whose feed is still loading keeps its variant, while paging
                    // still moves to the page's next token.
                    variant
                }
            }
            else -> Variant.Error(FeedScope.FEED)
        }
        return currentViewState.copy(feedConfiguration = feedConfiguration, variant = updatedVariant)
    }

    /**
     * Handles a failed layout section load, always switching to Variant.Error(FeedScope.SECTION).
     */
    private fun updateSectionId(
        result: FeedAction.LayoutSectionError,
        currentViewState: ComponentFeedViewState
    ): ComponentFeedViewState {
        val feedConfiguration = currentViewState.feedConfiguration
        val layoutSectionContent = result.layoutSectionContent
        // The section id is taken from the content only when none is set yet and the content is
        // Identifiable. An existing id is never overwritten.
        return currentViewState.copy(
            feedConfiguration = if (feedConfiguration.layoutSection.id.isEmpty() &&
                layoutSectionContent is Identifiable
            ) {
                feedConfiguration.copy(
                    layoutSection = feedConfiguration.layoutSection.copy(
                        id = layoutSectionContent.id
                    )
                )
            } else {
                feedConfiguration
            },
            variant = Variant.Error(source = FeedScope.SECTION)
        )
    }

    /**
     * Stores the configured layout section and leaves the variant and the rest of the
     * configuration untouched.
     */
    private fun applyLayoutSection(
        result: FeedAction.InitializeConfiguration,
        currentViewState: ComponentFeedViewState
    ): ComponentFeedViewState =
        currentViewState.copy(
            feedConfiguration = currentViewState.feedConfiguration.withLayoutSection(result.layoutSection)
        )

    private fun FeedConfiguration.withLayoutSection(layoutSection: LayoutSection): FeedConfiguration =
        copy(layoutSection = layoutSection)

    /**
     * Reports a data source failure as a toast on a Loaded variant. Any other variant becomes an
     * error.
     */
    private fun applyConnectionState(
        result: FeedAction.DataSourceError,
        currentViewState: ComponentFeedViewState
    ): ComponentFeedViewState {
        // A LoadingNextPage state goes back to HasNextPage with the same token, so paging returns
        // to the pending page. A missing token gives NoNextPage.
        val feedConfiguration = currentViewState.feedConfiguration.copy(
            pagingInfo = nextPageState(currentViewState.feedConfiguration.pagingInfo.nextPage)
        )
        val variant = currentViewState.variant
        return currentViewState.copy(
            feedConfiguration = feedConfiguration,
            variant = when (variant) {
                is Variant.Loaded -> variant.copy(
                    toast = when (result) {
                        // Offline and generic errors map to their own DataSource toast, and the
                        // when covers both error objects.
                        FeedAction.DataSourceError.Offline -> PersonalizationState.DataSource.Offline
                        FeedAction.DataSourceError.Generic -> PersonalizationState.DataSource.Generic
                    }
                )
                else -> Variant.Error(FeedScope.FEED)
            }
        )
    }

    /**
     * Clears the toast, and turns a non-Loaded variant into an error.
     */
    private fun clearDisplayState(currentViewState: ComponentFeedViewState): ComponentFeedViewState {
        val variant = currentViewState.variant
        return currentViewState.copy(
            variant = when (variant) {
                is Variant.Loaded -> variant.copy(
                    toast = null
                )
                else -> Variant.Error(FeedScope.FEED)
            }
        )
    }

    /**
     * Each of these four functions opens one option panel type through setMenuState.
     */
    private fun showDisplayOptions(currentViewState: ComponentFeedViewState): ComponentFeedViewState =
        currentViewState.setMenuState(PanelType.DisplayOption)

    private fun showFilterMenu(currentViewState: ComponentFeedViewState): ComponentFeedViewState =
        currentViewState.setMenuState(PanelType.Filter)

    private fun showViewMenu(currentViewState: ComponentFeedViewState): ComponentFeedViewState =
        currentViewState.setMenuState(PanelType.View)

    private fun showSortMenu(currentViewState: ComponentFeedViewState): ComponentFeedViewState =
        currentViewState.setMenuState(PanelType.Sort)

    /**
     * Applies a component update when the variant is Loaded. A null result from the KClass helper
     * leaves the state as it is.
     */
    private fun applyPersonalizationUpdate(
        result: FeedAction.ComponentUpdateResult,
        currentViewState: ComponentFeedViewState
    ): ComponentFeedViewState {
        val loaded = currentViewState.variant.letIfKClassInstance(Variant.Loaded::class) { loaded ->
            applyUpdateToLoaded(result, loaded)
        }
        return loaded?.let { currentViewState.copy(variant = it) } ?: currentViewState
    }

    /**
     * A Feed-level update only flags that a refresh is available for its data source and does not
     * touch components. Other updates are applied separately to raw and to the filtered list,
     * because a component may be present in one list and missing from the other. A list keeps its
     * old contents when the target is not found (null) or when the replacement throws
     * IllegalArgumentException.
     */
    private fun applyUpdateToLoaded(
        result: FeedAction.ComponentUpdateResult,
        loaded: Variant.Loaded
    ): Variant.Loaded {
        val update = result.update
        if (update is ComponentUpdate.Feed) {
            return loaded.copy(
                newUpdatesNotificationState = DataSourceState.NotifyRefreshAvailable(update.dataSource)
            )
        }
        val feed = loaded.feed
        if (feed is Feed.Loaded) {
            val raw = try {
                applyComponentUpdate(feed.raw, update)
            } catch (e: IllegalArgumentException) {
                null
            }
            val components = try {
                applyComponentUpdate(feed.components, update)
            } catch (e: IllegalArgumentException) {
                null
            }
            // If neither list changed, the loaded variant is returned as is, and active
            // subscriptions are kept.
            if (raw != null || components != null) {
                // Subscriptions are resolved against the feed as it was before the update, because
                // a removed component can no longer be found afterwards.
                return loaded.copy(
                    feed = feed.copy(raw = raw ?: feed.raw, components = components ?: feed.components),
                    activeComponentUpdates = resolveActiveComponentUpdates(result, loaded, feed)
                )
            }
        }
        return loaded
    }

    /**
     * Clears focus once the component has been focused, and turns a non-Loaded variant into an
     * error.
     */
    private fun clearFocus(currentViewState: ComponentFeedViewState): ComponentFeedViewState {
        val variant = currentViewState.variant
        return currentViewState.copy(
            variant = when (variant) {
                is Variant.Loaded -> variant.copy(
                    focusedComponent = FocusState.None
                )
                else -> Variant.Error(FeedScope.FEED)
            }
        )
    }

    /**
     * Adds the subscription to the active set. Adding one that is already present leaves the set
     * as it was.
     */
    private fun addSelectedItems(
        result: FeedAction.SubscribedToComponentUpdates,
        currentViewState: ComponentFeedViewState
    ): ComponentFeedViewState {
        val variant = currentViewState.variant
        return currentViewState.copy(
            variant = when (variant) {
                is Variant.Loaded -> variant.copy(
                    activeComponentUpdates = variant.activeComponentUpdates.plus(result.subscriptionInfo)
                )
                else -> Variant.Error(FeedScope.FEED)
            }
        )
    }

    /**
     * Removes the subscription. A null subscriptionInfo gives an empty list, so nothing is
     * removed.
     */
    private fun removeSelectedItems(
        result: FeedAction.UnsubscribedFromComponentUpdates,
        currentViewState: ComponentFeedViewState
    ): ComponentFeedViewState {
        val variant = currentViewState.variant
        return currentViewState.copy(
            variant = when (variant) {
                is Variant.Loaded -> variant.copy(
                    activeComponentUpdates = variant.activeComponentUpdates.minus(listOfNotNull(result.subscriptionInfo))
                )
                else -> Variant.Error(FeedScope.FEED)
            }
        )
    }

    /**
     * True only when a next-page token is pending and equals the request id. Pending "p2" accepts
     * requestPageId "p2" and rejects "p3" or null, and with no pending token every page is
     * rejected.
     */
    private fun ComponentFeedViewState.isCurrentPage(requestPageId: String?): Boolean =
        feedConfiguration.pagingInfo.nextPage?.let {
            it == requestPageId
        } ?: false

    /**
     * Concatenates the two lists and deduplicates by detail id, keeping the first occurrence. So
     * [a, b] plus [b, c] gives [a, b, c] with the original b.
     */
    private fun List<ComponentData<out Card2>>.plusDistinct(
        other: List<ComponentData<out Card2>>
    ): List<ComponentData<out Card2>> =
        asSequence().plus(other).distinctBy { it.detail.id }.toList()

    /**
     * Shows the refresh hint only when the result asks for it and also names a focused component.
     * In every other case it stays hidden.
     */
    private fun resolveNewUpdatesNotificationState(
        dataSource: DataSource,
        result: FeedAction.FeedLoaded
    ): DataSourceState {
        if (result.notifyNewUpdates && result.focusedComponentId != null) {
            return DataSourceState.NotifyRefreshAvailable(dataSource)
        }
        return DataSourceState.Hidden
    }

    /**
     * A null token means the last page has been reached.
     */
    private fun nextPageState(nextPage: String?): NextPageState =
        if (nextPage == null) NextPageState.NoNextPage else NextPageState.HasNextPage(nextPage)

    /**
     * True when any action's content reference matches a model reference in the filtered
     * components. Container children are searched through collectModelReferences.
     */
    private fun hasPersonalizedComponents(feed: Feed.Loaded, actions: Set<ContentAction>): Boolean =
        collectModelReferences(feed.components).any { reference ->
            actions.any { it.contentReference == reference }
        }

    /**
     * Applies one update to a list and returns the new list, or null when the target id is not
     * found. Container children get the update first, recursively and converted so nested adds
     * become plain updates. The first container whose children change is rebuilt and returned at
     * once, skipping the top-level search below. replaceDetail may throw IllegalArgumentException,
     * which applyUpdateToLoaded catches.
     */
    @Suppress("UNCHECKED_CAST")
    private fun applyComponentUpdate(
        components: List<ComponentData<*>>,
        update: ComponentUpdate
    ): List<ComponentData<*>>? {
        // Container components pass the update on to their children first
        components.forEachIndexed { index, data ->
            when (val detail = data.detail) {
                is Card2.CardVariant.Group2 ->
                    (applyComponentUpdate(detail.cards, update.convertUpdate())
                            as? List<ComponentData.CardComponentData<Card2.CardVariant>>)
                        ?.let { return components.replaceAt(index, data.replaceDetail(detail.copy(cards = it))) }
                is Card2.AdCard.Node2 ->
                    (applyComponentUpdate(detail.components, update.convertUpdate())
                            as? List<ComponentData<Card2>>)
                        ?.let { return components.replaceAt(index, data.replaceDetail(detail.copy(components = it))) }
                is Card2.AdCard.Flow ->
                    (applyComponentUpdate(detail.components, update.convertUpdate())
                            as? List<ComponentData<Card2>>)
                        ?.let { return components.replaceAt(index, data.replaceDetail(detail.copy(components = it))) }
                is Card2.AdCard.Carousel2 ->
                    (applyComponentUpdate(detail.items, update.convertUpdate())
                            as? List<ComponentData<Card2>>)
                        ?.let { return components.replaceAt(index, data.replaceDetail(detail.copy(items = it))) }
                is Card2.AdCard.Stack2 ->
                    (applyComponentUpdate(detail.content.map { it.component }, update.convertUpdate())
                            as? List<ComponentData<Card2>>)
                        ?.let {
                            // Stack content is mapped to its components for the update, and the
                            // updated components are merged back into the content through
                            // mergeUpdated.
                            return components.replaceAt(
                                index,
                                data.replaceDetail(detail.copy(content = mergeUpdated(detail.content, it)))
                            )
                        }
                is Card2.AdCard.ListNode2 ->
                    (applyComponentUpdate(detail.components, update.convertUpdate())
                            as? List<ComponentData<Card2>>)
                        ?.let { return components.replaceAt(index, data.replaceDetail(detail.copy(components = it))) }
                is Card2.AdCard.Variant2 ->
                    (applyComponentUpdate(detail.components.map { it.data }, update.convertUpdate())
                            as? List<ComponentData<Card2>>)
                        ?.let { updated ->
                            val standardData = data as ComponentData.StandardComponentData<Card2.AdCard.Variant2>
                            // Updated children are matched to their original conditional by detail
                            // id, keeping each condition while swapping in the new data. An
                            // updated child with no matching conditional is dropped.
                            return components.replaceAt(
                                index,
                                standardData.copy(
                                    detail = detail.copy(components = updated.mapNotNull { component ->
                                        detail.components.firstOrNull {
                                            it.data.detail.id == component.detail.id
                                        }?.toVariantCondition(component)
                                    })
                                )
                            )
                        }
                else -> Unit
            }
        }
        // Only this level is searched here, because nested matches were handled in the loop above.
        val index = components.indexOfFirst { update.id == it.detail.id }
        // A missing id fails for every update type except AddOrUpdateComponent, which inserts
        // instead. Nested calls get converted updates, so an id missing from a container's
        // children returns null there and the loop moves on. Adds therefore only happen at the top
        // level.
        if (index < 0 && update !is ComponentUpdate.AddOrUpdateComponent) {
            return null
        }
        // Remove drops the entry. Update and AddOrUpdate keep the existing ComponentData wrapper
        // and swap in the new detail. FunctionalReplace lets the update's function build the
        // replacement from the current entry, and a Feed update gives null.
        return when (update) {
            is ComponentUpdate.RemoveComponent -> components.removeAt(index)
            is ComponentUpdate.UpdateComponent -> components.replaceAt(
                index,
                components[index].replaceDetail(update.data.detail)
            )
            is ComponentUpdate.FunctionalReplaceComponent ->
                components.replaceAt(index, update.function(components[index]))
            is ComponentUpdate.AddOrUpdateComponent -> {
                if (index < 0) {
                    // A new component is inserted at position 0, ahead of all existing ones.
                    components.insertAt(0, update.data)
                } else {
                    components.replaceAt(index, components[index].replaceDetail(update.data.detail))
                }
            }
            is ComponentUpdate.Feed -> null
        }
    }

    /**
     * Looks up the removed component by id in the filtered list from before the update and
     * subtracts its updates value from the active set. For other update types, or when the
     * component or its updates value is missing, the set is returned unchanged.
     */
    private fun resolveActiveComponentUpdates(
        result: FeedAction.ComponentUpdateResult,
        loaded: Variant.Loaded,
        feed: Feed.Loaded
    ): Set<FastcastMessage> {
        // Removing a component also ends its update subscription
        val remove = result.update.castOrNullKClass(ComponentUpdate.RemoveComponent::class)
        if (remove != null) {
            val subscription = findComponentById(feed.components, remove.id)?.detail?.updates
            if (subscription != null) {
                return loaded.activeComponentUpdates - subscription
            }
        }
        return loaded.activeComponentUpdates
    }

    /**
     * Returns this component with matching personalization values applied, or null when none
     * apply. A leaf component takes the first update, in the map's iteration order, whose action
     * refers to its model descriptor. Group, node, flow and variant containers paired with the
     * expected data class are always rebuilt with personalized children. Any other pairing returns
     * null, and the caller keeps the original.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <Detail : Card2, Data : ComponentData<out Detail>> Data.applyPersonalizationUpdateOrNull(
        updates: Map<ContentAction, StateKey.StateValue<*>>
    ): Data? {
        val componentDetail = detail
        if (componentDetail !is Card2.CardVariant.Group2 &&
            componentDetail !is Card2.AdCard.Node2 &&
            componentDetail !is Card2.AdCard.Flow &&
            componentDetail !is Card2.AdCard.Variant2
        ) {
            // Leaf components take the value of the first update whose action refers to them
            val modelReference = findModelDescriptor()
            // The matching action's effect and its state value are passed to withPersonalization,
            // and the result is cast back to this data type.
            return updates.asSequence()
                .firstOrNull { it.key.contentReference == modelReference }
                ?.let { withPersonalization(it.key.effect, it.value) as Data }
        }
        return when {
            // A group detail is handled only inside card data, while node, flow and variant
            // details are handled only inside standard data.
            this is ComponentData.CardComponentData<*> && componentDetail is Card2.CardVariant.Group2 ->
                applyPersonalizationUpdateOrNullGroupCard(componentDetail, updates)
            this is ComponentData.StandardComponentData<*> && componentDetail is Card2.AdCard.Node2 ->
                applyPersonalizationUpdateOrNullNode(componentDetail, updates)
            this is ComponentData.StandardComponentData<*> && componentDetail is Card2.AdCard.Flow ->
                applyPersonalizationUpdateOrNullFlow(componentDetail, updates)
            this is ComponentData.StandardComponentData<*> && componentDetail is Card2.AdCard.Variant2 ->
                applyPersonalizationUpdateOrNullVariant(componentDetail, updates)
            else -> null
        }
    }

    private fun showComponentNotUsed() = Unit

    /**
     * Rebuilds a flow with each child personalized, keeping any child that has no update. The
     * unchecked casts rely on the data and detail pairing checked by the caller.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <Data : ComponentData<out Detail>, Detail : Card2> Data.applyPersonalizationUpdateOrNullFlow(
        componentDetail: Card2.AdCard.Flow,
        updates: Map<ContentAction, StateKey.StateValue<*>>
    ): Data {
        val flow = componentDetail.copy(
            components = componentDetail.components.map { it.applyPersonalizationUpdateOrNull(updates) ?: it }
        )
        return (this as ComponentData.StandardComponentData<Card2.AdCard.Flow>).copy(detail = flow) as Data
    }

    /**
     * Finds the first update action that refers to this component's model descriptor, or null when
     * none does.
     */
    private fun ComponentData<*>.findPersonalizationAction(
        map: Map<ContentAction, StateKey.StateValue<*>>
    ): ContentAction? =
        map.keys.firstOrNull { it.contentReference == findModelDescriptor() }

    /**
     * Works like the flow version, applied to a group's cards.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <Data : ComponentData<out Detail>, Detail : Card2> Data.applyPersonalizationUpdateOrNullGroupCard(
        componentDetail: Card2.CardVariant.Group2,
        updates: Map<ContentAction, StateKey.StateValue<*>>
    ): Data {
        val group = componentDetail.copy(
            cards = componentDetail.cards.map { it.applyPersonalizationUpdateOrNull(updates) ?: it }
        )
        return (this as ComponentData.CardComponentData<Card2.CardVariant.Group2>).copy(detail = group) as Data
    }

    /**
     * Maps an action lifecycle to a toast. Loading gives a start toast, Completed a success, Idle
     * a cancellation, and Error a new Error lifecycle built from the same throwable.
     */
    private fun ActionLifecycle.toPersonalizationState(action: ContentAction): PersonalizationState =
        when (this) {
            ActionLifecycle.Loading -> PersonalizationState.PersonalizationStart(action)
            ActionLifecycle.Completed -> PersonalizationState.PersonalizationSuccess(action)
            ActionLifecycle.Idle -> PersonalizationState.PersonalizationCancelled(action)
            is ActionLifecycle.Error -> PersonalizationState.PersonalizationError(
                action,
                ActionLifecycle.Error(throwable)
            )
        }

    /**
     * Works like the flow version, applied to a node's components.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <Data : ComponentData<out Detail>, Detail : Card2> Data.applyPersonalizationUpdateOrNullNode(
        componentDetail: Card2.AdCard.Node2,
        updates: Map<ContentAction, StateKey.StateValue<*>>
    ): Data {
        val node = componentDetail.copy(
            components = componentDetail.components.map { it.applyPersonalizationUpdateOrNull(updates) ?: it }
        )
        return (this as ComponentData.StandardComponentData<Card2.AdCard.Node2>).copy(detail = node) as Data
    }

    /**
     * Turns a stored download state into a toast. Only these three states produce a new one; any
     * other state keeps the current toast.
     */
    private fun DownloadState?.resolveActionState(
        action: ContentAction,
        current: PersonalizationState?
    ): PersonalizationState? = when (this) {
        DownloadState.COMPLETE_ERROR -> PersonalizationState.PersonalizationError(action)
        DownloadState.INCOMPLETE_PAUSED -> PersonalizationState.PersonalizationCancelled(action)
        DownloadState.COMPLETE_SUCCESS -> PersonalizationState.PersonalizationSuccess(action)
        else -> current
    }

    /**
     * Personalizes the data of each conditional child, then zips the results back onto the
     * original conditionals. Both lists come from the same source, so each conditional is paired
     * with its own result and keeps its condition.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <Data : ComponentData<out Detail>, Detail : Card2> Data.applyPersonalizationUpdateOrNullVariant(
        componentDetail: Card2.AdCard.Variant2,
        updates: Map<ContentAction, StateKey.StateValue<*>>
    ): Data {
        val components = componentDetail.components.map {
            it.data.applyPersonalizationUpdateOrNull(updates) ?: it.data
        }
        val variant = componentDetail.copy(
            components = componentDetail.components.zip(components) { conditional, data ->
                conditional.toVariantCondition(data)
            }
        )
        return (this as ComponentData.StandardComponentData<Card2.AdCard.Variant2>).copy(detail = variant) as Data
    }

    /**
     * Gathers model references depth first through group, node and flow containers. Any other
     * component, including variant and stack containers, contributes only its own model
     * descriptor.
     */
    private fun collectModelReferences(
        components: List<ComponentData<out Card2>>
    ): Sequence<ModelReference.TypedReference<*>> =
        components.asSequence().flatMap { componentData ->
            when (val detail = componentData.detail) {
                is Card2.CardVariant.Group2 -> collectModelReferences(detail.cards)
                is Card2.AdCard.Node2 -> collectModelReferences(detail.components)
                is Card2.AdCard.Flow -> collectModelReferences(detail.components)
                else -> componentData.findModelDescriptor().singleOrEmptySequence()
            }
        }

    /**
     * Applies personalization to both raw and the filtered list. A feed that is not Loaded is
     * returned unchanged.
     */
    private fun personalizedFeed(
        loaded: Variant.Loaded,
        updates: Map<ContentAction, StateKey.StateValue<*>>
    ): Feed =
        loaded.feed.castOrNullKClass(Feed.Loaded::class)?.let { feed ->
            feed.copy(
                raw = feed.raw.map { it.applyPersonalizationUpdateOrNull(updates) ?: it },
                components = feed.components.map { it.applyPersonalizationUpdateOrNull(updates) ?: it }
            )
        } ?: loaded.feed

    /**
     * Rebuilds a conditional with new data, casting by the kind of the data's detail. A detail
     * that is neither a CardVariant nor an AdCard throws IllegalStateException through error.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <Detail : Card2, Cond : Card2.AdCard.Variant2.ConditionalComponent<out Detail>> Cond.toVariantCondition(
        data: ComponentData<out Detail>
    ): Card2.AdCard.Variant2.ConditionalComponent<out Card2> =
        when (data.detail) {
            is Card2.CardVariant ->
                (this as Card2.AdCard.Variant2.ConditionalComponent<Card2.CardVariant>)
                    .copy(data = data as ComponentData<Card2.CardVariant>)
            is Card2.AdCard ->
                (this as Card2.AdCard.Variant2.ConditionalComponent<Card2.AdCard>)
                    .copy(data = data as ComponentData.StandardComponentData<Card2.AdCard>)
            else -> error("Unexpected data $data")
        }

    // Nested components can only be updated, never added
    private fun ComponentUpdate.convertUpdate(): ComponentUpdate = when (this) {
        is ComponentUpdate.AddOrUpdateComponent -> ComponentUpdate.UpdateComponent(id, data, replay)
        else -> this
    }

    /**
     * Puts a new detail into a data wrapper while keeping personalization and associated data.
     * Card data with a card detail and standard data with an ad detail are copied, and card data
     * given an ad detail is rewrapped as standard data. Any other pairing, such as standard data
     * with a card detail, throws IllegalArgumentException, which applyUpdateToLoaded treats as a
     * failed update.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <Detail : Card2> ComponentData<*>.replaceDetail(detail: Detail): ComponentData<*> = when {
        this is ComponentData.CardComponentData<*> && detail is Card2.CardVariant ->
            (this as ComponentData.CardComponentData<Card2.CardVariant>).copy(detail = detail)
        this is ComponentData.StandardComponentData<*> && detail is Card2.AdCard ->
            (this as ComponentData.StandardComponentData<Card2.AdCard>).copy(detail = detail)
        this is ComponentData.CardComponentData<*> && detail is Card2.AdCard ->
            ComponentData.StandardComponentData(detail, personalization, associatedData)
        else -> throw IllegalArgumentException(
            "Unexpected data ${this::class.kClassNameWithoutPackage()} & detail ${detail::class.kClassNameWithoutPackage()}"
        )
    }

    /**
     * Looks only at the top level of the given list. A null id or no match gives FocusState.None.
     */
    private fun findFocusedComponent(
        components: List<ComponentData<*>>,
        focusedComponentId: String?
    ): FocusState {
        return focusedComponentId?.let { focusedId ->
            (components.firstOrNull { focusedId == it.detail.id })?.let {
                FocusState.Focus(it)
            }
        } ?: FocusState.None
    }

    /**
     * Keeps the first component for each detail id and preserves the original order.
     */
    private fun List<ComponentData<out Card2>>.distinctComponents(): List<ComponentData<out Card2>> =
        distinctBy { it.detail.id }.toList()
}
