/*
 * Defines the results the layout view model can produce as MviResult values, which feed both the
 * view-state reducer and LayoutSideEffectFactory. Only ShareEntity, Navigate, OpenSettingsPage and
 * OpenPaywall become side effects; the rest only change state or produce nothing.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import android.net.Uri
import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.view.EntityPopupItem
import com.evtetec.helper.activity.Permission
import com.evtetec.model.core.ModelReference
import com.evtetec.model.entity.layout.Layout
import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.mvi.MviResult
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.share.ShareData

sealed class LayoutAction2 : MviResult {

    /**
     * The permission is private, so code outside this class cannot read it back, but it still
     * takes part in the generated equals and hashCode.
     */
    data class RequestAndroidPermission(private val permission: Permission) : LayoutAction2()

    data object PermissionDialogDisplayed : LayoutAction2()

    data object DismissPermissionsDialog : LayoutAction2()

    data class SectionSelectedById(val sectionId: String) : LayoutAction2()

    data object DismissToast : LayoutAction2()
    data object DismissPopup : LayoutAction2()
    data object Loading : LayoutAction2()
    data object Error : LayoutAction2()

    data object OpenSettingsPage : LayoutAction2()
    data object OpenPaywall : LayoutAction2()

    data class DownloadDialogShow(val componentData: ComponentData<*>) : LayoutAction2()

    data object DownloadDialogHide : LayoutAction2()

    /**
     * PersonalizationFallback emits this with Lifecycle2.Error after a failed personalization
     * request.
     */
    data class PersonalizationToast(val action: ContentAction, val actionLifeCycle: Lifecycle2) : LayoutAction2()

    /**
     * Keyed by ContentAction, so each action holds at most one new state value; the secondary
     * constructor wraps a single pair in a one-entry map.
     */
    data class PersonalizationUpdate(val updates: Map<ContentAction, StateKey.StateValue<*>>) : LayoutAction2() {
        constructor(action: ContentAction, update: StateKey.StateValue<*>) :
            this(mapOf(action to update))
    }

    data class ShareEntity(
        val share: ShareData,
        val contentReference: ModelReference.TypedReference<*>,
    ) : LayoutAction2()

    data class Navigate(val uri: Uri) : LayoutAction2()

    data class SectionSelected(val whichIndex: Int) : LayoutAction2()

    /**
     * The lead and popupView may be null; sections is a list and may be empty.
     */
    data class Initialize(
        val layoutIdentifier: LayoutIdentifier,
        val type: Layout.LayoutType,
        val lead: ComponentData<*>?,
        val sections: List<LayoutSection>,
        val popupView: EntityPopupItem?,
    ) : LayoutAction2()
}
