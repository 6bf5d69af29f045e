/*
 * Lists the intents the entity layout screen sends into its MVI view model. They cover loading,
 * reloading and retrying a layout, lifecycle and visibility signals, clearing errors and section
 * selection. They also cover navigation to a Uri, and download, follow, bookmark, progress and
 * share requests for a single component. The data classes carry the identifier, title or component
 * data that the handler needs. The objects carry no data, so each one is a single shared instance.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import android.net.Uri
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.view.EntityPopupItem
import com.evtetec.mvi.MviIntent
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.ComponentData
import com.evtetec.share.ShareData

sealed class LayoutAction : MviIntent {

    data class Initialize(
        val layoutIdentifier: LayoutIdentifier,
        val popupView: EntityPopupItem?
    ) : LayoutAction()

    data class Refresh(
        val layoutIdentifier: LayoutIdentifier
    ) : LayoutAction()

    /**
     * Unlike Initialize, the popup view may be left out here and then is null.
     */
    data class RetryInitialize(
        val layoutIdentifier: LayoutIdentifier,
        val popupView: EntityPopupItem? = null
    ) : LayoutAction()

    object Pause : LayoutAction()

    object Resume : LayoutAction()

    object Start : LayoutAction()

    object Hide : LayoutAction()

    object Exit : LayoutAction()

    object Dismiss : LayoutAction()

    object ClearError : LayoutAction()

    /**
     * Picks a section by its id string, while SectionSelected picks one by list position; both
     * carry the section title.
     */
    data class SectionSelectedById(
        val sectionId: String,
        val title: String
    ) : LayoutAction()

    data class SectionSelected(
        val whichIndex: Int,
        val title: String
    ) : LayoutAction()

    data class Navigate(
        val uri: Uri
    ) : LayoutAction()

    /**
     * The flag defaults to false, so a caller must set it to ask for the download to ignore mobile
     * data settings.
     */
    data class Download(
        val componentData: ComponentData<*>,
        val ignoreMobileDataSettings: Boolean = false
    ) : LayoutAction()

    data class CancelDownload(
        val componentData: ComponentData<*>
    ) : LayoutAction()

    data class DeleteDownload(
        val componentData: ComponentData<*>
    ) : LayoutAction()


    /**
     * Needs both the data to share and a typed reference to the shared content.
     */
    data class ShareEntity(
        val share: ShareData,
        val contentReference: ModelReference.TypedReference<*>
    ) : LayoutAction()

    data class AddFollow(
        val componentData: ComponentData<*>
    ) : LayoutAction()

    data class RemoveFollow(
        val componentData: ComponentData<*>
    ) : LayoutAction()

    data class AddBookmark(
        val componentData: ComponentData<*>
    ) : LayoutAction()

    data class RemoveBookmark(
        val componentData: ComponentData<*>
    ) : LayoutAction()

    data class RemoveProgress(
        val componentData: ComponentData<*>
    ) : LayoutAction()

    data class MarkProgressCompleted(
        val componentData: ComponentData<*>
    ) : LayoutAction()
}
