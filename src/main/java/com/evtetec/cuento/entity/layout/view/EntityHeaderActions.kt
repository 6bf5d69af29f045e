package com.evtetec.cuento.entity.layout.view

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.BookmarkState
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.share.ShareData

/**
 * The callbacks for defining interaction with actions of the entity layout header.
 */
public interface EntityHeaderActions {

	/**
	 * Builds the bookmark action for the given bookmark state.
	 */
	public fun bookmarkButton(
		bookmarkState: StateKey.StateValue<BookmarkState>,
		onClick: () -> Unit
	): (@Composable () -> Unit)?

	/**
	 * Builds the play action.
	 */
	public fun playButton(
		onClick: () -> Unit
	): (@Composable () -> Unit)?

	/**
	 * Builds the download action.
	 */
	public fun downloadButton(
		onClick: () -> Unit
	): (@Composable () -> Unit)?

	/**
	 * Build a share action for the current state of the header in the layout.
	 */
	public fun createShareAction(header: ComponentData<*>?): ShareData?

	/**
	 * Unlike the button builders, which may return null, these return plain values. This interface
	 * puts no range on the column count.
	 */
	public fun isCollapsible(): Boolean
	public fun getColumnCount(): Int

	/**
	 * Builds the share action.
	 */
	public fun shareButton(
		onClick: () -> Unit
	): (@Composable () -> Unit)?

	/**
	 * Builds the back navigation action.
	 */
	public fun backButton(
		onClick: () -> Unit
	): (@Composable () -> Unit)?

	/**
	 * Builds the more action.
	 */
	public fun moreButton(
		onClick: () -> Unit
	): (@Composable () -> Unit)?
}
