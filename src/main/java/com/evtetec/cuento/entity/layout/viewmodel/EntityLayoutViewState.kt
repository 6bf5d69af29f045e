/*
 * Holds the screen state for showing an entity layout in an MVI flow: which layout it is, whether
 * it is loading, failed or loaded, and an optional personalization toast, title and popup. The
 * download and permission dialog states live inside the loaded case, so they exist only once a
 * layout has loaded. Every nested type is a data class or data object marked @Immutable. Compose
 * can therefore compare states by value and skip unchanged parts.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import androidx.compose.runtime.Immutable
import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.model.entity.layout.Layout
import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.mvi.MviViewState
import com.evtetec.prism.card.ComponentData
import kotlinx.collections.immutable.ImmutableList

/**
 * Only the identifier and layout state are required, so a fresh state has no toast, no title and a
 * hidden popup.
 */
@Immutable
data class EntityLayoutViewState(
    val layoutIdentifier: LayoutIdentifier,
    val layoutState: LayoutState,
    val toast: PersonalizationState? = null,
    val title: String? = null,
    val popupViewState: PopupViewState = PopupViewState.PopupHide
) : MviViewState {

    @Immutable
    sealed class LayoutState {
        /**
         * Data objects get a short toString label so logs read "Error" instead of the generated
         * name.
         */
        data object LayoutError : LayoutState() {
            override fun toString(): String = "Error"
        }

        @Immutable
        data class LayoutLoaded(
            val type: Layout.LayoutType,
            val header: ComponentData<*>? = null,
            val sections: ImmutableList<LayoutSection>,
            val selectedSectionIndex: Int,
            val downloadDialog: DownloadDialogState = DownloadDialogState.DownloadDialogHide,
            val permissionDialogState: PermissionDialogState = PermissionDialogState.DISMISSED
        ) : LayoutState() {
            /**
             * Shortens the generated name to Loaded while still listing every field.
             */
            override fun toString(): String =
                "Loaded(type=$type, header=$header, sections=$sections, selectedSectionIndex=$selectedSectionIndex, " +
                    "downloadDialog=$downloadDialog, permissionDialogState=$permissionDialogState)"
        }

        data object LayoutLoading : LayoutState() {
            override fun toString() = "Loading"
        }
    }

    /**
     * Show carries the component data the download dialog is about, while Hide carries nothing.
     */
    @Immutable
    sealed class DownloadDialogState {
        data object DownloadDialogHide : DownloadDialogState() {
            override fun toString(): String = "Hide"
        }

        @Immutable
        data class DownloadDialogShow(val componentData: ComponentData<*>) : DownloadDialogState() {
            override fun toString(): String = "Show(componentData=$componentData)"
        }
    }

    /**
     * Each subtype pairs the action with a default lifecycle: Start is Loading, Success is
     * Completed, Error is Error(), Cancelled is Idle. Callers usually pass only the action.
     */
    @Immutable
    sealed class PersonalizationState {
        /**
         * Declared abstract so action and lifecycle can be read from any subtype without matching
         * on it.
         */
        abstract val action: ContentAction
        abstract val actionLifecycle: Lifecycle2

        @Immutable
        data class PersonalizationStart(
            override val action: ContentAction,
            override val actionLifecycle: Lifecycle2 = Lifecycle2.Loading
        ) : PersonalizationState()

        @Immutable
        data class PersonalizationSuccess(
            override val action: ContentAction,
            override val actionLifecycle: Lifecycle2 = Lifecycle2.Completed
        ) : PersonalizationState()

        @Immutable
        data class PersonalizationError(
            override val action: ContentAction,
            override val actionLifecycle: Lifecycle2 = Lifecycle2.Error()
        ) : PersonalizationState()

        @Immutable
        data class PersonalizationCancelled(
            override val action: ContentAction,
            override val actionLifecycle: Lifecycle2 = Lifecycle2.Idle
        ) : PersonalizationState()
    }

    @Immutable
    sealed class PopupViewState {
        data object PopupHide : PopupViewState() {
            override fun toString(): String = "Hide"
        }

        @Immutable
        data class PopupShow(val text: String, val menuItemId: Int) : PopupViewState() {
            override fun toString(): String = "Show(text=$text, menuItemId=$menuItemId)"
        }
    }
}
