package com.evtetec.dependencyinjection

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class IntentModule {

    fun provideIntent(activity: Activity): Intent {
        // Falls back to an empty Intent, so callers never receive null.
        return activity.intent ?: Intent()
    }

    fun provideExtras(intent: Intent): Bundle {
        // An Intent without extras yields a fresh, empty Bundle.
        return intent.extras ?: Bundle()
    }
}
