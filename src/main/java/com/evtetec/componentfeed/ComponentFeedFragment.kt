/*
 * Hosts the component feed on the MVI fragment base, exposes the injected relay as its
 * EventHandler, and can install a toolbar that closes the activity. The injection methods set
 * showToolbar from the feed configuration and systemEventInterceptor from the component. Both must
 * run before onViewCreated and before any result arrives, because setupToolbar reads the flag and
 * the result callbacks forward to the relay. Activity results go through sendSystemEvent, while
 * permission results go straight to the interceptor's handle.
 */
package com.evtetec.componentfeed

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.evtetec.componentfeed.injection.ComponentFeedComponent
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.extension.castOrNullKClass
import com.evtetec.mvi.MviFragment
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.HandlerProvider
import com.evtetec.mvi.relay.PermissionRequestResult
import javax.inject.Inject

class ComponentFeedFragment : MviFragment<ComponentFeedComponent>(), HandlerProvider {

    /**
     * Declared lateinit, so getHandler or onRequestPermissionsResult throws
     * UninitializedPropertyAccessException if either runs before inject.
     */
    lateinit var systemEventInterceptor: EventHandler

    override fun getHandler(): EventHandler = systemEventInterceptor

    // Whether the toolbar should be set up as the support action bar.
    private var showToolbar: Boolean = false

    private fun configureActionBar(supportActionBar: ActionBar) = with(supportActionBar) {
        setDisplayHomeAsUpEnabled(true)
        setDisplayShowHomeEnabled(true)
    }

    private fun setupToolbar() {
        // The flag defaults to false, so no toolbar is set up unless injectDependencies enabled
        // it.
        if (!showToolbar) return
        // Nothing happens if the host is not an AppCompatActivity, the view is null, or the layout
        // has no R.id.toolbar.
        activity?.castOrNullKClass(AppCompatActivity::class)?.let { appCompatActivity ->
            view?.let {
                it.findViewById<Toolbar>(R.id.toolbar)?.apply {
                    setNavigationContentDescription(getString(com.evtetec.mvi.android.R.string.back))
                    // This must precede reading supportActionBar; otherwise configureActionBar
                    // would get the previous bar, or null.
                    appCompatActivity.setSupportActionBar(this)
                    appCompatActivity.supportActionBar?.also(::configureActionBar)
                    // Tapping navigation finishes the whole activity rather than popping a
                    // back-stack entry.
                    setNavigationOnClickListener { appCompatActivity.finish() }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is forwarded to the relay before the base class handles it.
        sendSystemEvent(ActivityResult(requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        systemEventInterceptor.handle(PermissionRequestResult(requestCode, grantResults))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, since setupToolbar looks the toolbar up through the fragment's view.
        setupToolbar()
    }

    @Inject
    fun injectDependencies(dependencies: ComponentFeedDependencies) {
        // Only AppBarState.SHOW_TOOLBAR enables the toolbar; every other state leaves it off.
        this.showToolbar = dependencies.componentFeedConfiguration.appBarState ==
            ComponentFeedConfiguration.AppBarState.SHOW_TOOLBAR
    }

    @Inject
    fun inject(provider: ComponentFeedComponent) {
        this.systemEventInterceptor = provider.relay
    }

}
