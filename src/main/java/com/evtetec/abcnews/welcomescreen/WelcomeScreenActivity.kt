package com.evtetec.abcnews.welcomescreen

import com.evtetec.abcnews.welcomescreen.injection.WelcomeScreenComponent
import com.evtetec.mvi.MviActivity
import com.evtetec.mvi.relay.BackPressed

/**
 * Activity to display the welcome screen.
 *
 * @see WelcomeScreenComponent
 */
class WelcomeScreenActivity : MviActivity<WelcomeScreenComponent>() {

    /**
     * Finishing is sent as a BackPressed system event, so the MVI flow handles it like the back
     * key.
     */
    override fun finishScreen() {
        postSystemEvent(BackPressed)
    }
}
