/*
 * Dagger module providing the Telx preference store and a kill-switch value read from it.
 */
package com.evtetec.telx.application.injection

import android.app.Application
import com.evtetec.helper.app.PreferenceStore
import dagger.Module
import dagger.Provides

@Module
class TelxModule {

    @Provides
    fun providePreferenceRepository(application: Application) = PreferenceStore(application, TELX_PREFERENCES_NAME)

    /**
     * Key kill_telx_key defaults to the TelxKillSwitch system property, which parseBoolean treats
     * as true only when it equals "true", ignoring case.
     */
    @Provides
    fun provideKillSwitch(preferenceRepository: PreferenceStore) = preferenceRepository.observeBooleanSingle(
            "kill_telx_key", java.lang.Boolean.parseBoolean(System.getProperty("TelxKillSwitch", "false")))

    companion object {
        const val TELX_PREFERENCES_NAME = "kill_telx_name"
    }
}
