/*
 * Keeps the settings fragment back stack in line with the view-state page stack. restoreState
 * compares the number of SettingsFragment instances with the stack size: if there are more
 * fragments, navigateBack pops one, or finishes the activity when only one fragment is left.
 * Otherwise it adds the top page, unless a fragment with that tag already exists. While a page is
 * added, the fragment tagged "01" is hidden from accessibility, and it is shown again after a pop.
 * The view emits no intents of its own.
 */
package com.evtetec.settings.view.hostactivity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.view.BindingMviView
import com.evtetec.settings.SettingsFragment
import com.evtetec.settings.databinding.SettingsActivityBinding
import com.evtetec.settings.newInstance
import com.evtetec.settings.viewmodel.hostactivity.HostActivityViewState
import io.reactivex.Observable

class HostActivityView(
    private val activityHelper: ActivityHelper,
    private val fragmentManager: FragmentManager,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit,
) : BindingMviView<SettingsActivityBinding, HostActivityAction, HostActivityViewState>(
    savedStateRegistry = savedStateRegistry,
    savedStateKey = savedStateKey,
    exceptionHandler = exceptionHandler,
) {
    override val bindingInflater = SettingsActivityBinding::inflate

    private fun navigateBack() {
        // Counts every fragment in the manager, not only SettingsFragment, so this check can see a
        // different number than restoreState.
        if (fragmentManager.fragments.size > 1) {
            // The synchronous pop finishes before the accessibility state is restored on the line
            // below.
            fragmentManager.popBackStackImmediate()
            setFragmentAccessibilityState(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        } else {
            activityHelper.finish()
        }
    }

    private fun addPageFragment(pageId: String, tag: String) {
        // The page id doubles as the tag, so repeated restoreState calls with the same top page
        // add its fragment only once.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            setFragmentAccessibilityState(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
            fragmentManager
                .beginTransaction()
                .add(
                    getBinding().fragmentContainer.id,
                    newInstance(pageId),
                    tag,
                )
                .addToBackStack(tag)
                .commit()
        }
    }

    private fun showPage(pageId: String?) {
        pageId?.let { addPageFragment(it, it) }
    }

    private fun setFragmentAccessibilityState(accessibilityState: Int) {
        // Applies the accessibility importance to the top level fragment tagged "01"
        fragmentManager.findFragmentByTag("01")?.let { fragment ->
            fragment.view?.importantForAccessibility = accessibilityState
        }
    }

    override fun createIntentSources(): List<Observable<out HostActivityAction>> {
        return emptyList()
    }

    override fun restoreState(viewState: HostActivityViewState, savedState: Bundle?) {
        val pageFragmentCount = fragmentManager.fragments.filterIsInstance<SettingsFragment>().size
        when {
            // Each call takes one step, one pop or one add: with three fragments and a stack of
            // one, a single call pops once and leaves two fragments.
            pageFragmentCount > viewState.stack.size() -> {
                navigateBack()
            }
            // An empty stack with no extra fragments leaves the fragments untouched.
            viewState.stack.size() >= 1 -> {
                showPage(viewState.stack.last())
            }
        }
    }
}
