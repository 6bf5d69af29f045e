/*
 * Builds the overflow menu entries for a feed component. The entitlement stream is first reduced
 * to an is-empty flag, and then a fixed sequence of entry builders runs over the component. Each
 * builder reads the component's metadata, its model or one personalization state, and returns an
 * entry or null. Null results are dropped, but ids come from each builder's slot in the sequence,
 * so the ids in the returned list can have gaps.
 */
package com.evtetec.componentfeed.overflow

import com.evtetec.actions.CardOverflowActions
import com.evtetec.componentfeed.OverflowIcons
import com.evtetec.componentfeed.OverflowTitles
import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.extensions.varargsToSequence
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.toReference
import com.evtetec.navigation.DeepLinkBuilder
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findComponentModel
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.hasMetadata
import com.evtetec.prism.card.personalization.BookmarkStateKey
import com.evtetec.prism.card.personalization.ContentKey
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.prism.card.personalization.SummaryKey
import io.reactivex.Single

class OverflowComponentFeedRepository(
    private val contentUriFactory: DeepLinkBuilder,
    private val entitlementRepository : EntitlementProvider<*>
) : OverflowComponentSource {

    /**
     * isEmpty emits false as soon as the entitlement stream emits an item and true only if it
     * completes without one, so the Single waits for the first item or completion; errors from the
     * stream reach the Single unchanged.
     */
    override fun loadOverflowComponents(componentData: ComponentData<*>): Single<List<OverflowComponentDetail>> =
        entitlementRepository.observeEntitlements()
            .isEmpty()
            .map { isNoEntitlement -> createDetailFunctions(componentData, isNoEntitlement) }

    /**
     * Loading offers add, updating offers remove, and a value offers remove when bookmarked and
     * add otherwise; empty or any other state gives no entry.
     */
    private fun overflowComponentDetailBookmarkOrNull(componentData: ComponentData<*>, id: String) =
        when (val state = componentData.findPersonalizationState(BookmarkStateKey)) {
            is StateKey.StateValue.Loading -> createAddBookmarkDetail(id)
            is StateKey.StateValue.Empty -> null
            is StateKey.StateValue.Updating -> createRemoveDetail(id)
            is StateKey.StateValue.Value -> state.data.let { data ->
                if (data.bookmarked) createRemoveDetail(id) else createAddBookmarkDetail(id)
            }
            else -> null
        }

    /**
     * Loading maps to resume and updating to cancel; for a value, QUEUED and INCOMPLETE_EXECUTING
     * both give the cancel entry with a progress-bar icon, INCOMPLETE_PAUSED gives resume,
     * COMPLETE_ERROR the error entry and COMPLETE_SUCCESS delete.
     */
    private fun overflowComponentDetailDownloadOrNull(componentData: ComponentData<*>, id: String) =
        when (val state = componentData.findPersonalizationState(ContentKey)) {
            is StateKey.StateValue.Loading -> createPausedDetail(id)
            is StateKey.StateValue.Empty -> null
            is StateKey.StateValue.Updating -> createQueuedDetail(id)
            is StateKey.StateValue.Value -> when (state.data) {
                // This inner when is an expression with no else branch, so it has to cover every
                // download state; a state added later must be handled here before this compiles.
                DownloadState.QUEUED -> createQueuedDetail(id)
                DownloadState.INCOMPLETE_PAUSED -> createPausedDetail(id)
                DownloadState.INCOMPLETE_EXECUTING -> createQueuedDetail(id)
                DownloadState.COMPLETE_ERROR -> createErrorDetail(id)
                DownloadState.COMPLETE_SUCCESS -> createCompletedDetail(id)
            }
            else -> null
        }

    /**
     * Loading offers mark as read, updating offers mark as unread, and a value picks by
     * isCompleted; empty or any other state gives no entry.
     */
    private fun overflowComponentDetailProgressCompletedOrNull(componentData: ComponentData<*>, id: String) =
        when (val state = componentData.findPersonalizationState(SummaryKey)) {
            is StateKey.StateValue.Loading -> createNotWatchedDetail(id)
            is StateKey.StateValue.Empty -> null
            is StateKey.StateValue.Updating -> createWatchedDetail(id)
            is StateKey.StateValue.Value -> state.data.let { data ->
                if (data.isCompleted) createWatchedDetail(id) else createNotWatchedDetail(id)
            }
            else -> null
        }

    /**
     * Each create helper pairs the given id with a fixed action URI, title and icon; only the
     * queued entry uses the icon variant with a progress bar.
     */
    private fun createAddBookmarkDetail(id: String) = OverflowComponentDetail(
        id,
        CardOverflowActions.addBookmarkUri,
        OverflowTitles.addToList,
        OverflowComponentDetail.Icon.DrawableIcon(OverflowIcons.addIcon),
    )

    private fun createCompletedDetail(id: String) = OverflowComponentDetail(
        id,
        CardOverflowActions.deleteDownloadUri,
        OverflowTitles.deleteDownload,
        OverflowComponentDetail.Icon.DrawableIcon(OverflowIcons.deleteIcon),
    )

    private fun createPausedDetail(id: String) = OverflowComponentDetail(
        id,
        CardOverflowActions.downloadUri,
        OverflowTitles.resumeDownload,
        OverflowComponentDetail.Icon.DrawableIcon(OverflowIcons.resumeIcon),
    )

    /**
     * Shares the download action URI with the paused entry and differs from it only in title and
     * icon.
     */
    private fun createErrorDetail(id: String) = OverflowComponentDetail(
        id,
        CardOverflowActions.downloadUri,
        OverflowTitles.downloadError,
        OverflowComponentDetail.Icon.DrawableIcon(OverflowIcons.errorIcon),
    )

    private fun createQueuedDetail(id: String) = OverflowComponentDetail(
        id,
        CardOverflowActions.cancelDownloadUri,
        OverflowTitles.cancelDownload,
        OverflowComponentDetail.Icon.DrawableWithProgressBarIcon(OverflowIcons.cancelIcon),
    )

    private fun createNotWatchedDetail(id: String) = OverflowComponentDetail(
        id,
        CardOverflowActions.markAsReadUri,
        OverflowTitles.markAsRead,
        OverflowComponentDetail.Icon.DrawableIcon(OverflowIcons.markAsReadIcon),
    )

    private fun createWatchedDetail(id: String) = OverflowComponentDetail(
        id,
        CardOverflowActions.markAsUnreadUri,
        OverflowTitles.markAsUnread,
        OverflowComponentDetail.Icon.DrawableIcon(OverflowIcons.markAsUnreadIcon),
    )

    private fun createRemoveDetail(id: String) = OverflowComponentDetail(
        id,
        CardOverflowActions.removeBookmarkUri,
        OverflowTitles.removeFromList,
        OverflowComponentDetail.Icon.DrawableIcon(OverflowIcons.removeIcon),
    )

    /**
     * The index is taken before nulls are filtered. Example: with no entitlement and no metadata
     * the slots are share, view details and three nulls; share returns null, so the result is only
     * the view-details entry with id "1". With an entitlement the bookmark entry, when present, is
     * always id "2".
     */
    private fun createDetailFunctions(
        componentData: ComponentData<*>,
        isNoEntitlement: Boolean
    ): List<OverflowComponentDetail> {
        // Bookmark, download and progress options are only offered with an entitlement;
        // each remaining option gets its position as id.
        return varargsToSequence(
            ::overflowComponentDetailShareOrNull,
            ::overflowComponentDetailViewDetailOrNull,
            if (isNoEntitlement) null else ::overflowComponentDetailBookmarkOrNull,
            if (isNoEntitlement) null else ::overflowComponentDetailDownloadOrNull,
            if (isNoEntitlement) null else ::overflowComponentDetailProgressCompletedOrNull,
        )
            .mapIndexed { index, detailFunction ->
                detailFunction?.invoke(componentData, index.toString())
            }
            .filterNotNull()
            .toList()
    }

    /**
     * Share is offered only when the component has metadata.
     */
    private fun overflowComponentDetailShareOrNull(componentData: ComponentData<*>, id: String): OverflowComponentDetail? {
        return if (componentData.hasMetadata) OverflowComponentDetail(
            id,
            CardOverflowActions.shareUri,
            OverflowTitles.share,
            OverflowComponentDetail.Icon.DrawableIcon(OverflowIcons.shareIcon),
        ) else null
    }

    /**
     * View details appears only when getContentUri yields a URI, so a component without a model or
     * reference gets no such entry.
     */
    private fun overflowComponentDetailViewDetailOrNull(componentData: ComponentData<*>, id: String): OverflowComponentDetail? {
        val contentUri = getContentUri(componentData)
        return if (contentUri != null) OverflowComponentDetail(
            id,
            contentUri,
            OverflowTitles.viewDetails,
            OverflowComponentDetail.Icon.DrawableIcon(OverflowIcons.viewIcon),
        ) else null
    }

    /**
     * Finds the component's model, turns it into a reference and asks the deep-link builder for a
     * URI from the reference's model class and id; null if no model is found or the reference is
     * null.
     */
    private fun getContentUri(componentData: ComponentData<*>) = componentData.findComponentModel()
        ?.toReference()
        ?.run {
            // The cast is unchecked because generic types are erased, so at run time it does not
            // verify that the class extends Identifiable before it is turned into a KClass.
            contentUriFactory.buildUri((modelClass as Class<out com.evtetec.model.core.Identifiable>).kotlin, id)
        }
}
