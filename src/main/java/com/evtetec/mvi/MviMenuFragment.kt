/*
 * A fragment that wires a toolbar and an optional XML menu into the MVI cycle through view
 * binding. createContentView inflates and stores the binding. Without a menu it binds at once;
 * with a menu, binding waits for onCreateMenu. The bound flag keeps each view bound once and is
 * reset in onDestroyView. onResume installs the toolbar as the support action bar.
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
import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.extensions.withRequiredActivity
import com.evtetec.mvi.android.MviStringIds
import com.evtetec.mvi.relay.SkipRequested

abstract class MviMenuFragment<D : MviComponentBase<*, *>> : MviFragment<D>(), MenuProvider {

    /**
     * Override [Menu] definition here when defining a xml resource.
     */
    @get:MenuRes
    open val menuResId: Int = 0

    /**
     * Override the [Toolbar] id.
     */
    @get:IdRes
    abstract val toolbarId: Int
    abstract val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
    private var binding: ViewBinding? = null
    /**
     * Set when the binding is handed over and cleared with the view, so each view binds once.
     */
    private var bound: Boolean = false

    private fun setupToolbar() {
        val activity = activity
        // Only an AppCompatActivity can take a support toolbar; otherwise the toolbar is left
        // alone.
        if (activity != null && activity is AppCompatActivity) {
            val toolbar = view?.findViewById<Toolbar>(toolbarId)
            toolbar?.setNavigationContentDescription(getString(MviStringIds.toolbarNavigationDescriptionId))
            activity.setSupportActionBar(toolbar)
        }
    }

    private fun hasMenu(): Boolean {
        // Zero means no menu, which also selects immediate binding in createContentView.
        return menuResId != 0
    }

    private fun bindViewBinding(viewBinding: ViewBinding) {
        mviCycleFacade.bindView(viewBinding, viewLifecycleOwner.lifecycle)
        bound = true
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        if (hasMenu()) {
            menuInflater.inflate(menuResId, menu)
        }

        // Relies on createContentView having stored this view's binding; otherwise requireNotNull
        // throws. The flag stops repeated menu creation from rebinding.
        if (view != null && !bound) {
            bindViewBinding(requireNotNull(binding))
        }
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both lets the next view created by this fragment be bound afresh.
        binding = null
        bound = false
        onUnbindView()
    }

    protected open fun onUnbindView() {
        // no-op
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                // The toolbar's home button is reported as SkipRequested and consumed.
                sendSystemEvent(SkipRequested)
                true
            }
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hasMenu()) {
            // The provider is tied to the view lifecycle and active only while RESUMED. So
            // onCreateMenu, and with it the deferred binding, runs after resume.
            withRequiredActivity {
                (this as MenuHost).addMenuProvider(
                    this@MviMenuFragment,
                    viewLifecycleOwner,
                    Lifecycle.State.RESUMED
                )
            }
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return viewBindingFactory(inflater, container, false).also { binding ->
            this.binding = binding
            // With a menu, binding is left to onCreateMenu.
            if (!hasMenu() && !bound) {
                bindViewBinding(binding)
            }
        }.root
    }
}
