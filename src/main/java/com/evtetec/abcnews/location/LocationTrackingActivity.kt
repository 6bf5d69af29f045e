/*
 * Hosts the location-tracking screen as a toolbar activity and forwards system callbacks to one
 * event handler. Injection fills systemEventInterceptor from LocationTrackingComponent, and
 * getHandler returns it. Activity results and pause are passed to postSystemEvent, and permission
 * results go straight to the handler. The up button is routed to the back-press path, and finish
 * turns off the closing animation.
 */
package com.evtetec.abcnews.location

import android.content.Intent
import android.os.Build
import android.view.MenuItem
import com.evtetec.abcnews.core.ViewIds
import com.evtetec.abcnews.location.injection.LocationTrackingComponent
import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.extensions.triggerOnBackPressed
import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.HandlerProvider
import com.evtetec.mvi.relay.PermissionRequestResult
import com.evtetec.mvi.relay.RefreshRequested
import com.evtetec.search.libsearch.SearchColorIds
import javax.inject.Inject

class LocationTrackingActivity : MviToolbarActivity<MviComponentBase<*, *>>(), HandlerProvider {

    override val toolbarId = ViewIds.toolbar
    override val menuResId: Int
        get() = SearchColorIds.locationTrackingMenu

    /**
     * Set only by inject; reading it through getHandler before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var systemEventInterceptor: EventHandler

    @Inject
    fun inject(component: LocationTrackingComponent) {
        systemEventInterceptor = component.getSystemEventInterceptor()
    }

    /**
     * The closing animation is disabled after super.finish(). API 34 and later use
     * overrideActivityTransition; older levels fall back to the deprecated
     * overridePendingTransition.
     */
    override fun finish() {
        super.finish()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, 0)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        }
    }

    override fun getHandler(): EventHandler = systemEventInterceptor

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is posted before super runs, so the handler sees it ahead of any base-class
        // handling.
        postSystemEvent(ActivityResult(requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like the system back button, and returning true marks it
        // consumed.
        return if (item.itemId == android.R.id.home) {
            triggerOnBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // RefreshRequested is posted every time the screen goes into the background.
        postSystemEvent(RefreshRequested)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code and grant results are passed on; the permissions array is not
        // forwarded.
        getHandler().handle(PermissionRequestResult(requestCode, grantResults))
    }
}
