/*
 * Intents for the host activity: three stateless actions and a page load identified by page id.
 */
package com.evtetec.settings.view.hostactivity

import com.evtetec.mvi.MviIntent

sealed class HostActivityAction : MviIntent {
    object Idle : HostActivityAction()
    object Dismiss : HostActivityAction()
    object Reset : HostActivityAction()

    data class LoadPage(val pageId: String) : HostActivityAction()
}
