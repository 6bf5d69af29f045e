/*
 * Toolbar activity for the location screen that takes the system event interceptor from its
 * injected component and exposes it as the handler. Permission results are forwarded to it as
 * PermissionRequestResult events. The toolbar up button acts as a back press.
 */
package com.evtetec.weather.location

import android.view.MenuItem
import com.evtetec.extensions.triggerOnBackPressed
import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.HandlerProvider
import com.evtetec.mvi.relay.PermissionRequestResult
import com.evtetec.weather.ImageIds
import com.evtetec.weather.ToolbarIds
import com.evtetec.weather.location.injection.WeatherLocationComponent
import javax.inject.Inject

class WeatherLocationNativeActivity : MviToolbarActivity<WeatherLocationComponent>(), HandlerProvider {
    override val toolbarId: Int get() = ToolbarIds.locationToolbarId

    override val menuResId: Int get() = ImageIds.locationToolbarMenuId

    /**
     * Must be set by inject before getHandler or a permission result uses it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var systemEventInterceptor: EventHandler

    override fun getHandler(): EventHandler? = systemEventInterceptor

    @Inject
    fun inject(provider: WeatherLocationComponent) {
        systemEventInterceptor = provider.getSystemEventInterceptor()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home/up item behaves like a back press and reports the click as
            // consumed.
            android.R.id.home -> {
                triggerOnBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Super runs first, then the interceptor gets the request code and grant results; the
        // permission names are not forwarded.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        systemEventInterceptor.handle(PermissionRequestResult(requestCode, grantResults))
    }
}
