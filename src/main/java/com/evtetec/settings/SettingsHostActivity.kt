/*
 * Hosts the settings screens in a toolbar activity and forwards activity results and back
 * navigation as system events. The events go to the MVI layer rather than being handled here.
 */
package com.evtetec.settings

import android.content.Intent
import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.settings.injection.hostactivity.HostActivitySubcomponent

class SettingsHostActivity : MviToolbarActivity<HostActivitySubcomponent>() {

    override val toolbarId = R.id.appBarLayout

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is posted only after the superclass has handled it.
        postSystemEvent(ActivityResult(requestCode, resultCode, data))
    }

    override val menuResId: Int
        get() = SettingsLayoutIds.settingsMenu

    /**
     * Posts BackPressed rather than finishing directly, so the event handlers decide what closing
     * the screen does.
     */
    override fun finishScreen() {
        postSystemEvent(BackPressed)
    }
}
