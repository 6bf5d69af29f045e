/*
 * Turns key, intent and finish callbacks of the home screen into system events posted to the MVI
 * layer. The activity takes no action on these events itself.
 */
package com.evtetec.activity.home

import android.content.Intent
import android.view.KeyEvent
import com.evtetec.activity.home.injection.HomeComponent
import com.evtetec.mvi.MviActivity
import com.evtetec.mvi.relay.ActivityResultEvent
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.relay.VolumeKeyPressed

/**
 * Home screen activity that forwards volume key, new intent and back events as system events.
 */
public class HomeActivity : MviActivity<HomeComponent>() {

    /**
     * Volume up posts VolumeKeyPressed(true) and volume down posts VolumeKeyPressed(false); other
     * keys post nothing. Either way the result of super is returned, so the key's normal handling
     * is unchanged.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                postSystemEvent(VolumeKeyPressed(true))
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                postSystemEvent(VolumeKeyPressed(false))
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * super runs first, then the new intent is posted wrapped in an ActivityResultEvent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        postSystemEvent(ActivityResultEvent(intent))
    }

    /**
     * Posts BackPressed instead of finishing, so whatever consumes that event decides whether the
     * screen closes.
     */
    public override fun finishScreen() {
        postSystemEvent(BackPressed)
    }
}
