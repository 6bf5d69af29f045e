/*
 * Turns a personalization action and the stage it is in into a user-visible string, or null when
 * that pair has no message. label picks one of four tables by lifecycle stage. Each table maps the
 * action to a CoreResources id, and only a non-null id is passed to stringHelper.getString. Follow
 * and unfollow headings go one level deeper, choosing an election or per-section variant from the
 * action's content reference. Every table is a when expression without else, so adding a
 * ContentAction subtype fails to compile until all four tables handle it.
 */
package com.evtetec.abcnews.personalization

import com.evtetec.abcnews.core.CoreResources
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.ContentTag

internal class PersonalizationMessageResolver(
    private val stringHelper: StringHelper,
) : ActionLabeler {

    /**
     * Null means the action has no message for that stage; the Update* actions and HideProgress
     * give null in every stage.
     */
    override fun label(
        action: ContentAction,
        lifecycle: Lifecycle2,
    ): String? {
        // Idle reads headings, Loading reads state strings, Completed reads titles and Error reads
        // the badge table; Completed and Error yield text only for Download.
        return when (lifecycle) {
            is Lifecycle2.Idle -> resolveHeadingLabel(action)
            is Lifecycle2.Loading -> resolveStateLabel(action)
            is Lifecycle2.Completed -> resolveTitleLabel(action)
            is Lifecycle2.Error -> resolveBadgeRes(action)
        }
    }

    /**
     * Only Download maps to a resource here, and that resource is cancelDownloadHeading, the same
     * id the Idle table gives CancelDownload.
     */
    private fun resolveBadgeRes(
        action: ContentAction
    ): String? {
        val badgeRes = when (action) {
            is ContentAction.Download -> CoreResources.cancelDownloadHeading
            is ContentAction.AddBookmark,
            is ContentAction.RemoveBookmark,
            is ContentAction.AddFollow,
            is ContentAction.RemoveFollow,
            is ContentAction.MarkProgressCompleted,
            is ContentAction.RemoveProgress,
            is ContentAction.CancelDownload,
            is ContentAction.DeleteDownload,
            is ContentAction.UpdateDownload,
            is ContentAction.UpdateFollow,
            is ContentAction.UpdateProgress,
            is ContentAction.HideProgress,
            is ContentAction.UpdatePlayback,
            is ContentAction.UpdateBookmark,
            -> null
        }

        // The resource id is nullable; ?.let skips the getString lookup for null, so null flows
        // straight back to label.
        return badgeRes?.let(stringHelper::getString)
    }

    /**
     * Nine actions get a state string: the add, remove, mark-completed, download, cancel and
     * delete ones. For example, label(RemoveBookmark, Loading) returns the string for
     * removeBookmarkState.
     */
    private fun resolveStateLabel(
        action: ContentAction
    ): String? {
        val stateRes = when (action) {
            is ContentAction.AddBookmark -> CoreResources.addBookmarkState
            is ContentAction.RemoveBookmark -> CoreResources.removeBookmarkState
            is ContentAction.AddFollow -> CoreResources.addFollowState
            is ContentAction.RemoveFollow -> CoreResources.removeFollowState
            is ContentAction.MarkProgressCompleted -> CoreResources.markProgressCompletedState
            is ContentAction.RemoveProgress -> CoreResources.removeProgressState
            is ContentAction.Download -> CoreResources.downloadState
            is ContentAction.CancelDownload -> CoreResources.cancelDownloadState
            is ContentAction.DeleteDownload -> CoreResources.deleteDownloadState
            is ContentAction.HideProgress,
            is ContentAction.UpdateProgress,
            is ContentAction.UpdatePlayback,
            is ContentAction.UpdateBookmark,
            is ContentAction.UpdateDownload,
            is ContentAction.UpdateFollow,
            -> null
        }

        return stateRes?.let(stringHelper::getString)
    }

    /**
     * Same shape as the Error table: only Download has a title, downloadTitle, and the other
     * fourteen actions give null.
     */
    private fun resolveTitleLabel(
        action: ContentAction
    ): String? {
        val titleRes = when (action) {
            is ContentAction.Download -> CoreResources.downloadTitle
            is ContentAction.AddBookmark,
            is ContentAction.RemoveBookmark,
            is ContentAction.AddFollow,
            is ContentAction.RemoveFollow,
            is ContentAction.MarkProgressCompleted,
            is ContentAction.RemoveProgress,
            is ContentAction.CancelDownload,
            is ContentAction.DeleteDownload,
            is ContentAction.UpdateDownload,
            is ContentAction.UpdateFollow,
            is ContentAction.UpdateProgress,
            is ContentAction.HideProgress,
            is ContentAction.UpdatePlayback,
            is ContentAction.UpdateBookmark,
            -> null
        }

        return titleRes?.let(stringHelper::getString)
    }

    /**
     * Covers the same nine actions as the Loading table, but AddFollow and RemoveFollow defer to
     * resolveIconRes and resolveIconAltRes, which can return a more specific heading.
     */
    private fun resolveHeadingLabel(
        action: ContentAction
    ): String? {
        val stringRes = when (action) {
            is ContentAction.AddBookmark -> CoreResources.addBookmarkHeading
            is ContentAction.RemoveBookmark -> CoreResources.removeBookmarkHeading
            is ContentAction.AddFollow -> resolveIconRes(action)
            is ContentAction.RemoveFollow -> resolveIconAltRes(action)
            is ContentAction.MarkProgressCompleted -> CoreResources.markProgressCompletedHeading
            is ContentAction.RemoveProgress -> CoreResources.removeProgressHeading
            is ContentAction.Download -> CoreResources.downloadHeading
            is ContentAction.CancelDownload -> CoreResources.cancelDownloadHeading
            is ContentAction.DeleteDownload -> CoreResources.deleteDownloadHeading
            is ContentAction.HideProgress,
            is ContentAction.UpdateProgress,
            is ContentAction.UpdatePlayback,
            is ContentAction.UpdateBookmark,
            is ContentAction.UpdateDownload,
            is ContentAction.UpdateFollow,
            -> null
        }

        return stringRes?.let(stringHelper::getString)
    }

    /**
     * Picks the add-follow heading by the content's model class: LiveActivity goes on to match the
     * content id, Election gets its own heading, and any other class falls back to
     * addFollowHeading. Trace: AddFollow on a LiveActivity whose id is "keyRaces" gives
     * addFollowKeyRacesHeading.
     */
    private fun resolveIconRes(
        action: ContentAction
    ): Int {
        val contentReference = action.contentReference

        // when compares modelClass with the Class objects by equality, so only those exact classes
        // match, not their subclasses.
        return when (contentReference.modelClass) {
            ContentTag.LiveActivity::class.java -> resolveSectionRes(
                id = contentReference.id
            )
            ContentTag.Election::class.java -> CoreResources.addFollowElectionHeading
            else -> CoreResources.addFollowHeading
        }
    }

    /**
     * Mirror of resolveIconRes for RemoveFollow, returning the matching remove-follow heading in
     * each branch.
     */
    private fun resolveIconAltRes(
        action: ContentAction
    ): Int {
        val contentReference = action.contentReference

        return when (contentReference.modelClass) {
            ContentTag.LiveActivity::class.java -> resolveSectionAltRes(
                id = contentReference.id
            )
            ContentTag.Election::class.java -> CoreResources.removeFollowElectionHeading
            else -> CoreResources.removeFollowHeading
        }
    }

    /**
     * Matches the id exactly and case-sensitively; any other id falls back to the plain
     * addFollowHeading, so such a LiveActivity reads like any other follow.
     */
    private fun resolveSectionRes(
        id: String
    ): Int {
        return when (id) {
            "bopC" -> CoreResources.addFollowBopCHeading
            "bopP" -> CoreResources.addFollowBopPHeading
            "keyRaces" -> CoreResources.addFollowKeyRacesHeading
            else -> CoreResources.addFollowHeading
        }
    }

    /**
     * Same three ids as resolveSectionRes, mapped to remove-follow headings with
     * removeFollowHeading as the fallback. An id added to one list is not picked up by the other.
     */
    private fun resolveSectionAltRes(
        id: String
    ): Int {
        return when (id) {
            "bopC" -> CoreResources.removeFollowBopCHeading
            "bopP" -> CoreResources.removeFollowBopPHeading
            "keyRaces" -> CoreResources.removeFollowKeyRacesHeading
            else -> CoreResources.removeFollowHeading
        }
    }
}
