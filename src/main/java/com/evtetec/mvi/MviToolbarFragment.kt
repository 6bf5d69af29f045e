/*
 * Base fragment that inflates a view binding, hands it to mviView together with the view
 * lifecycle, and installs the view's toolbar as the activity's support action bar on every resume.
 * When menuRes is set, the fragment registers itself as a MenuProvider on the host activity during
 * onViewCreated, and binding is deferred until onCreateMenu runs. Without a menu, binding happens
 * right after inflation. The menuHostAttached flag makes sure each view is bound only once, and
 * onDestroyView resets it so a recreated view binds again. The Up button is turned into a
 * NavigateUpEvent.
 */
package com.evtetec.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.evtetec.dependencyinjection.DiComponent
import com.evtetec.extensions.withActivity
import com.evtetec.mvi.android.MviStrings
import com.evtetec.mvi.relay.NavigateUpEvent

abstract class MviToolbarFragment<D : DiComponent<*, *>> : MviFragment<D>(), MenuProvider {

    @get:IdRes
    abstract val toolbarId: Int

    /**
     * Optional resource id of a menu to inflate to a [MenuHost]. If present, [MenuProvider]
     * will manage inflating it.
     */
    @get:MenuRes
    open val menuRes: Int = 0

    /**
     * Factory used by onViewInflated; it is called with attachToRoot false because the fragment
     * framework attaches the returned root itself.
     */
    abstract val bindingFactory: (inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) -> ViewBinding

    protected open fun onViewDestroyed() {}

    private var viewBinding: ViewBinding? = null
    /**
     * True once mviView has been bound for the current view; cleared in onDestroyView.
     */
    private var menuHostAttached: Boolean = false

    private val hasMenu: Boolean
        get() = menuRes != 0

    /**
     * Binds against viewLifecycleOwner, so this must run only while a view exists.
     */
    private fun bindViewLifecycle(viewBinding: ViewBinding) {
        mviView.bind(viewBinding, viewLifecycleOwner.lifecycle)
        menuHostAttached = true
    }

    private fun setupSupportActionBar() {
        (activity as? AppCompatActivity)?.apply {
            // If no view with toolbarId exists, toolbar is null and setSupportActionBar(null) is
            // called. Nothing happens when the activity is not an AppCompatActivity.
            val toolbar = view?.findViewById<Toolbar?>(toolbarId)
            toolbar?.apply {
                navigationContentDescription = this@MviToolbarFragment.getString(MviStrings.toolbar_navigation_button_content_description)
            }
            setSupportActionBar(toolbar)
        }
    }

    /**
     * Final so subclasses cannot skip the cleanup; they use onViewDestroyed instead, which runs
     * after the binding and flag are cleared.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
        menuHostAttached = false
        onViewDestroyed()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume so that the action bar is set again after returning from another
        // fragment.
        setupSupportActionBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (hasMenu) {
            // The host must implement MenuHost, otherwise the cast throws. Tying the provider to
            // viewLifecycleOwner at RESUMED adds the menu on resume and removes it when the view
            // drops below that state.
            withActivity { host ->
                (host as MenuHost).addMenuProvider(this@MviToolbarFragment, viewLifecycleOwner, Lifecycle.State.RESUMED)
            }
        }
    }

    override fun onViewInflated(inflater: LayoutInflater, container: ViewGroup?): View {
        return bindingFactory(inflater, container, false).apply {
            viewBinding = this

            // With a menu, binding is left to onCreateMenu. The flag check prevents a second bind
            // of the same view.
            if (!hasMenu && !menuHostAttached) {
                bindViewLifecycle(viewBinding = this)
            }
        }.root
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        if (hasMenu) menuInflater.inflate(menuRes, menu)

        // The menu may be created before the view was bound, so bind it here.
        if ((view != null && !menuHostAttached)) {
            // viewBinding is set during inflation, so it is non-null whenever view is non-null
            // here.
            bindViewLifecycle(viewBinding ?: throw IllegalArgumentException("Required value was null."))
        }
    }

    /**
     * Only reached when the provider was registered, that is, when menuRes is set. Returning false
     * lets other providers handle the other item ids.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                sendEvent(NavigateUpEvent)
                return true
            }
        }
        return false
    }
}
