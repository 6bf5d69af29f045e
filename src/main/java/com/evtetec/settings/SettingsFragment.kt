/*
 * Shows the settings page in a menu-capable fragment. When its arguments ask for it, the fragment
 * reveals an inbox menu item, and a click on that item sends InboxClickEvent to the event handler
 * supplied by the injected component. inject must run before the handler is used.
 */
package com.evtetec.settings

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import com.evtetec.mvi.MviMenuFragment
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.HandlerProvider
import com.evtetec.settings.databinding.SettingsFragmentBinding
import com.evtetec.settings.injection.pagefragment.PageFragmentComponent
import javax.inject.Inject

class SettingsFragment : MviMenuFragment<PageFragmentComponent>(), HandlerProvider {
    private val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> SettingsFragmentBinding = SettingsFragmentBinding::inflate

    /**
     * This is set only by inject. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var systemEventInterceptor: EventHandler

    override val viewBindingFactory: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> SettingsFragmentBinding = bindingInflater

    override val toolbarId = R.id.appBarLayout

    override fun getHandler(): EventHandler {
        return systemEventInterceptor
    }

    override val menuResId: Int
        get() = SettingsLayoutIds.settingsMenu

    /**
     * The menu is inflated here only when the inbox argument is true. With no arguments or a false
     * flag, this step is skipped and only super runs.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        arguments?.let {
            if (it.getBoolean(ARG_SHOW_INBOX_ON_SETTINGS_PAGE)) {
                menuInflater.inflate(SettingsLayoutIds.settingsMenu, menu)
                val menuItem = menu.findItem(R.id.inbox)
                menuItem.isVisible = true
                menuItem.setOnMenuItemClickListener {
                    onInboxMenuItemClicked(it)
                }
            }
        }
        super.onCreateMenu(menu, menuInflater)
    }

    /**
     * Returning true marks the click as handled.
     */
    private fun onInboxMenuItemClicked(menuItem: MenuItem): Boolean {
        getHandler().handle(InboxClickEvent)
        return true
    }

    @Inject
    fun inject(provider: PageFragmentComponent) {
        systemEventInterceptor = provider.systemEventInterceptor
    }
}
