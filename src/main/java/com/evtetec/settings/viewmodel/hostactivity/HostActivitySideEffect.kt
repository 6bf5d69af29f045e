/*
 * Defines the one-off effects produced when a page is popped: refresh the page now on top,
 * identified by its id, or close the activity. RefreshPageEffect compares by page id alone.
 */
package com.evtetec.settings.viewmodel.hostactivity

import com.evtetec.mvi.SideEffect

sealed class HostActivitySideEffect : SideEffect {
    class RefreshPageEffect(
        val pageId: String
    ) : HostActivitySideEffect() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RefreshPageEffect) return false

            if (pageId != other.pageId) return false

            return true
        }

        override fun hashCode(): Int {
            return pageId.hashCode()
        }

        override fun toString(): String {
            return "RefreshPage(pageId=$pageId)"
        }
    }

    object CloseActivityEffect : HostActivitySideEffect()
}
