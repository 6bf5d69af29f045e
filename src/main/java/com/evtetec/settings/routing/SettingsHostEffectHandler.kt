/*
 * Routes host-activity side effects. A close effect finishes the activity. A refresh effect looks
 * up the child PageViewModel stored under the effect's page id and sends it a LoadPage intent for
 * that same id.
 */
package com.evtetec.settings.routing

import android.app.Activity
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.mvi.viewmodel.PredicateFragmentScope
import com.evtetec.settings.view.pagefragment.PageIntent
import com.evtetec.settings.viewmodel.hostactivity.HostActivitySideEffect
import com.evtetec.settings.viewmodel.pagefragment.PageViewModel

class HostActivitySideEffectHandler(
    private val activity: Activity,
    private val childViewModelProvider: PredicateFragmentScope<in String>
): SideEffectHandler {

    /**
     * The page id is both the lookup key in the fragment scope and the page to reload.
     */
    private fun getChildViewModel(pageId: String): PageViewModel? =
        childViewModelProvider.getViewModel(pageId, PageViewModel::class.java)

    private fun sendChildIntent(pageId: String, intent: PageIntent) {
        val childViewModel = getChildViewModel(pageId)
        // If no view model is found for the page id, the refresh is dropped without any error.
        childViewModel?.processIntent(intent)
    }

    override fun consume(sideEffect: SideEffect) {
        when (sideEffect) {
            is HostActivitySideEffect.CloseActivityEffect -> {
                activity.finish()
            }

            is HostActivitySideEffect.RefreshPageEffect -> {
                sendChildIntent(sideEffect.pageId, PageIntent.LoadPage(sideEffect.pageId))
            }
        }
    }
}
