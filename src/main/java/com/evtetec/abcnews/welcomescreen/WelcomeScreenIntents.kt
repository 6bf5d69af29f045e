@file:JvmName("WelcomeScreenIntents")

package com.evtetec.abcnews.welcomescreen

import android.content.Context
import android.content.Intent

// Intents for the WelcomeScreen feature.

/**
 * @return an intent for the [WelcomeScreenActivity] activity
 */
fun createIntent(context: Context): Intent {
    // An explicit intent with no extras or flags.
    return Intent(context, WelcomeScreenActivity::class.java)
}
