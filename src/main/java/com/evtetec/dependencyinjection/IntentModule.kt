/*
 * Provides the activity's launch intent and its extras, substituting an empty Intent or Bundle
 * when either is null.
 */
package com.evtetec.dependencyinjection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import dagger.Module
import dagger.Provides

@Module
class IntentModule {

    @Provides
    fun provideIntent(activity: Activity): Intent {
        return activity.intent ?: Intent()
    }

    @Provides
    fun provideExtras(intent: Intent): Bundle {
        return intent.extras ?: Bundle()
    }
}
