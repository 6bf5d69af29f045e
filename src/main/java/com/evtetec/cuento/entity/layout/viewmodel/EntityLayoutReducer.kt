/*
 * Reduces layout actions into a new EntityLayoutViewState by copying the old one. Most helpers
 * change something only when layoutState is LayoutLoaded, and otherwise return the state untouched
 * while loading or after an error. Initialize builds the loaded layout. PersonalizationUpdate
 * patches the header's personalization and may close the download dialog. PersonalizationToast
 * turns an action lifecycle, or the header's download status, into the toast. After every action
 * the resulting state is pushed into the context builder, and an Initialize also dispatches a
 * load-success event through the courier.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext
import com.evtetec.cuento.entity.layout.telemetry.EntityLoadSuccessEvent
import com.evtetec.cuento.entity.layout.view.EntityPopupItem
import com.evtetec.extension.castOrNull
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.ModelReference
import com.evtetec.mvi.MviReducer
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findModelDescriptor
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.getPersonalizationValue
import com.evtetec.prism.card.withPersonalization
import com.evtetec.prism.card.personalization.ContentKey
import com.evtetec.prism.card.personalization.StateKey.StateValue
import kotlinx.collections.immutable.toImmutableList

class EntityLayoutReducer(
    private val contextBuilder: EntityLayoutContext.Builder,
    private val courier: EventChainNode,
) : MviReducer<LayoutAction2, EntityLayoutViewState> {
    @Suppress("CyclomaticComplexMethod")
    override fun reduce(
        currentViewState: EntityLayoutViewState,
        result: LayoutAction2,
    ): EntityLayoutViewState {
        // The when has no else branch, so each LayoutAction2 needs its own case here. ShareEntity,
        // Navigate, OpenPaywall and OpenSettingsPage return the state as it is and only pass
        // through the also block below.
        return when (result) {
            is LayoutAction2.Initialize -> currentViewState.applyContentLoaded(result)
            // An error replaces only layoutState, so layoutIdentifier, popup and toast survive it.
            LayoutAction2.Error -> currentViewState.resetContentState()
            LayoutAction2.Loading -> currentViewState.applyLoading()
            is LayoutAction2.PersonalizationUpdate -> currentViewState.applyPersonalizationUpdate(result)
            is LayoutAction2.SectionSelected -> currentViewState.updateCurrentIndex(result)
            is LayoutAction2.SectionSelectedById -> currentViewState.selectItemById(result)
            is LayoutAction2.ShareEntity -> currentViewState
            is LayoutAction2.Navigate -> currentViewState
            // Dismissing the toast only nulls it and leaves the layout and dialogs alone.
            LayoutAction2.DismissToast -> currentViewState.clearContent()
            LayoutAction2.DismissPopup -> currentViewState.copy(
                popupViewState = EntityLayoutViewState.PopupViewState.PopupHide,
            )
            is LayoutAction2.PersonalizationToast -> currentViewState.applyActionResult(result)
            is LayoutAction2.DownloadDialogHide -> currentViewState.updateDownloadDialog(
                downloadDialog = EntityLayoutViewState.DownloadDialogState.DownloadDialogHide,
            )
            is LayoutAction2.DownloadDialogShow -> currentViewState.updateDownloadDialog(
                downloadDialog = EntityLayoutViewState.DownloadDialogState.DownloadDialogShow(result.componentData),
            )

            is LayoutAction2.OpenPaywall -> currentViewState
            is LayoutAction2.OpenSettingsPage -> currentViewState
            is LayoutAction2.RequestAndroidPermission -> setPermissionDialogState(currentViewState, PermissionDialogState.REQUESTED)
            is LayoutAction2.PermissionDialogDisplayed -> setPermissionDialogState(currentViewState, PermissionDialogState.ON_SCREEN)
            is LayoutAction2.DismissPermissionsDialog -> setPermissionDialogState(currentViewState, PermissionDialogState.DISMISSED)
        }.also { state ->
            contextBuilder.setViewState(state)
            // The builder is updated before the event goes out, so it already holds the loaded
            // state when EntityLoadSuccessEvent is dispatched with the new header.
            if (result is LayoutAction2.Initialize) {
                courier.dispatch(EntityLoadSuccessEvent(lead = result.lead))
            }
        }
    }

    /**
     * Permission dialog steps are recorded only on a loaded layout; a step that arrives while
     * loading or after an error is dropped.
     */
    private fun setPermissionDialogState(currentViewState: EntityLayoutViewState, state: PermissionDialogState): EntityLayoutViewState {
        return when (val layoutState = currentViewState.layoutState) {
            is EntityLayoutViewState.LayoutState.LayoutLoaded -> currentViewState.copy(
                layoutState = layoutState.copy(
                    permissionDialogState = state,
                ),
            )
            else -> currentViewState
        }
    }

    /**
     * Builds a fresh LayoutLoaded, so the first section is selected and any download dialog or
     * permission state from an earlier load is not carried over; a null popup item maps to
     * PopupHide.
     */
    private fun EntityLayoutViewState.applyContentLoaded(result: LayoutAction2.Initialize): EntityLayoutViewState {
        return copy(
            layoutIdentifier = result.layoutIdentifier,
            layoutState = EntityLayoutViewState.LayoutState.LayoutLoaded(
                type = result.type,
                header = result.lead,
                sections = result.sections.toImmutableList(),
                selectedSectionIndex = 0,
            ),
            popupViewState = result.popupView.toPopupState(),
        )
    }

    private fun EntityLayoutViewState.resetContentState(): EntityLayoutViewState {
        return copy(
            layoutState = EntityLayoutViewState.LayoutState.LayoutError,
        )
    }

    private fun EntityLayoutViewState.applyLoading(): EntityLayoutViewState {
        return copy(layoutState = EntityLayoutViewState.LayoutState.LayoutLoading)
    }

    private fun EntityPopupItem?.toPopupState(): EntityLayoutViewState.PopupViewState {
        return when {
            this != null -> EntityLayoutViewState.PopupViewState.PopupShow(
                text = text,
                menuItemId = menuItemId,
            )
            else -> EntityLayoutViewState.PopupViewState.PopupHide
        }
    }

    private fun EntityLayoutViewState.clearContent(): EntityLayoutViewState {
        return copy(toast = null)
    }

    /**
     * For a Download whose lifecycle is past Loading, the toast comes from the header's ContentKey
     * download status instead of the lifecycle. If the layout isn't loaded or the header has no
     * such value, the chain yields null and the toast is cleared. Otherwise the lifecycle alone
     * picks the toast; for example, Loading gives PersonalizationStart.
     */
    private fun EntityLayoutViewState.applyActionResult(
        action: LayoutAction2.PersonalizationToast,
    ): EntityLayoutViewState {
        // Finished download actions take their state from the header's current download status
        val personalizationState = if (action.actionLifeCycle != Lifecycle2.Loading && action.action is ContentAction.Download) {
            ((this.layoutState as? EntityLayoutViewState.LayoutState.LayoutLoaded)
                ?.header
                ?.findPersonalizationState(ContentKey)
                ?.getPersonalizationValue())
                ?.let { currentStatus ->
                    updateDialogStatus(currentStatus, action.action, this.toast)
                }
        } else {
            action.actionLifeCycle.toDialogState(action.action)
        }

        return copy(
            toast = personalizationState,
        )
    }

    /**
     * COMPLETE_ERROR gives an error toast, INCOMPLETE_PAUSED a cancelled one and COMPLETE_SUCCESS
     * a success one; any other status keeps the toast already shown.
     */
    private fun updateDialogStatus(
        status: DownloadState,
        action: ContentAction,
        currentState: EntityLayoutViewState.PersonalizationState?,
    ): EntityLayoutViewState.PersonalizationState? {
        return when (status) {
            DownloadState.COMPLETE_ERROR -> {
                EntityLayoutViewState.PersonalizationState.PersonalizationError(
                    action = action,
                )
            }
            DownloadState.INCOMPLETE_PAUSED -> {
                EntityLayoutViewState.PersonalizationState.PersonalizationCancelled(action = action)
            }
            DownloadState.COMPLETE_SUCCESS -> {
                EntityLayoutViewState.PersonalizationState.PersonalizationSuccess(action)
            }
            else -> currentState
        }
    }

    /**
     * Idle is shown as cancelled, and an Error is rebuilt with the same throwable so the toast
     * carries the failure cause.
     */
    private fun Lifecycle2.toDialogState(contentAction: ContentAction): EntityLayoutViewState.PersonalizationState {
        return when (this) {
            Lifecycle2.Completed -> EntityLayoutViewState.PersonalizationState.PersonalizationSuccess(
                action = contentAction,
            )
            is Lifecycle2.Error -> EntityLayoutViewState.PersonalizationState.PersonalizationError(
                action = contentAction,
                actionLifecycle = Lifecycle2.Error(this.throwable),
            )
            Lifecycle2.Idle -> EntityLayoutViewState.PersonalizationState.PersonalizationCancelled(
                action = contentAction,
            )
            Lifecycle2.Loading -> EntityLayoutViewState.PersonalizationState.PersonalizationStart(
                action = contentAction,
            )
        }
    }

    /**
     * Works only when the layout is loaded and has a header, and otherwise ignores the update. An
     * open download dialog is hidden only if the header's matched action is a Download and some
     * updated key refers to the dialog component's content id.
     */
    private fun EntityLayoutViewState.applyPersonalizationUpdate(
        update: LayoutAction2.PersonalizationUpdate,
    ): EntityLayoutViewState {
        val loadedState = layoutState.castOrNull(EntityLayoutViewState.LayoutState.LayoutLoaded::class.java)
        if (loadedState != null) {
            loadedState.header?.let { header ->
                val downloadDialog = loadedState.downloadDialog
                return copy(
                    layoutState = loadedState.copy(
                        header = header.applyUpdates(update.updates),
                        // Hide the download dialog once its content receives a download update
                        downloadDialog = when (header.findActionForHeader(update.updates)) {
                            is ContentAction.Download -> when (downloadDialog) {
                                is EntityLayoutViewState.DownloadDialogState.DownloadDialogShow ->
                                    if (update.updates.hasContentReference(downloadDialog.componentData.findModelDescriptor())) {
                                        // Example: with the dialog open for content id X and a
                                        // Download update whose key references id X, the dialog
                                        // closes; without an X key it stays open.
                                        EntityLayoutViewState.DownloadDialogState.DownloadDialogHide
                                    } else {
                                        downloadDialog
                                    }
                                else -> downloadDialog
                            }
                            else -> downloadDialog
                        },
                    ),
                )
            }
        }
        return this
    }

    private fun EntityLayoutViewState.updateCurrentIndex(
        result: LayoutAction2.SectionSelected,
    ): EntityLayoutViewState {
        return when (val loadedState = layoutState) {
            is EntityLayoutViewState.LayoutState.LayoutLoaded -> copy(
                layoutState = loadedState.copy(
                    selectedSectionIndex = result.whichIndex,
                ),
            )
            else -> this
        }
    }

    private fun EntityLayoutViewState.selectItemById(
        result: LayoutAction2.SectionSelectedById,
    ): EntityLayoutViewState {
        return when (val loadedState = layoutState) {
            is EntityLayoutViewState.LayoutState.LayoutLoaded -> {
                val index = loadedState.sections
                    .indexOfFirst { item -> item.id == result.sectionId }
                // indexOfFirst gives -1 when no section has the id, and then the selection stays
                // as it was; with duplicate ids the first match wins.
                if (index > -1) {
                    copy(
                        layoutState = loadedState.copy(
                            selectedSectionIndex = index,
                        ),
                    )
                } else this
            }
            else -> this
        }
    }

    /**
     * Matches by id only and returns the first key whose content reference id equals the header
     * descriptor's id, or null if none does; a missing descriptor compares each id against null.
     */
    private fun ComponentData<*>.findActionForHeader(
        actions: Map<ContentAction, StateValue<*>>,
    ): ContentAction? {
        return findModelDescriptor().let { modelReference ->
            actions.keys.firstOrNull { contentAction ->
                contentAction.contentReference.id == modelReference?.id
            }
        }
    }

    /**
     * Unlike findActionForHeader, this compares the whole reference with ==. It writes the first
     * equal entry's effect and value into the header's personalization, and with no equal key it
     * returns the header unchanged.
     */
    private fun ComponentData<*>.applyUpdates(updates: Map<ContentAction, StateValue<*>>): ComponentData<*> {
        return findModelDescriptor().let { modelReference ->
            when (val entry = updates.entries.firstOrNull { modelReference == it.key.contentReference }) {
                null -> this
                else -> withPersonalization(entry.key.effect, entry.value)
            }
        }
    }

    /**
     * Returns true at the first key whose reference id equals the given id; an empty map or a null
     * reference gives false, because reference then never turns true.
     */
    private fun Map<ContentAction, StateValue<*>>.hasContentReference(contentReference: ModelReference.TypedReference<*>?): Boolean {
        var reference = false
        for (contentAction in this.keys) {
            if (contentReference != null) {
                reference = contentAction.contentReference.id == contentReference.id
            }
            if (reference) {
                return true
            }
        }
        return false
    }

    /**
     * Show or hide reaches only a loaded layout; otherwise the state is returned unchanged.
     */
    private fun EntityLayoutViewState.updateDownloadDialog(
        downloadDialog: EntityLayoutViewState.DownloadDialogState,
    ): EntityLayoutViewState {
        return when (val loadedState = layoutState.castOrNull(EntityLayoutViewState.LayoutState.LayoutLoaded::class.java)) {
            null -> this
            else -> copy(
                layoutState = loadedState.copy(
                    downloadDialog = downloadDialog,
                ),
            )
        }
    }
}
