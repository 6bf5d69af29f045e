/*
 * Shows the Compose update screen for an AppUpdateInfo taken from the launching intent. Dagger
 * supplies the four lateinit fields, and onCreate reads the extra, then wraps UpdateScreen in
 * UpdateScreenTheme using those fields.
 */
package com.evtetec.libupdate

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import com.evtetec.cuento.compose.theme.PrismTypography
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.libupdate.injection.UpdateNavigationConfig
import com.evtetec.libupdate.model.AppUpdateInfo
import com.evtetec.libupdate.model.UpdateThemeConfiguration
import com.evtetec.libupdate.ui.theme.UpdateScreenTheme
import com.evtetec.libupdate.view.UpdateScreen
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Standard update activity that handles creation of the update screen reliant on dependency injection.
 *
 * Initializes the compose based `UpdateScreen`, along with theming.
 */
public class UpdateActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var updateThemeConfiguration: UpdateThemeConfiguration

    @Inject
    lateinit var typography: PrismTypography

    @Inject
    lateinit var activityHelper: ActivityHelper

    @Inject
    lateinit var updateDependencies: UpdateNavigationConfig


    override fun onCreate(savedInstanceState: Bundle?) {
        // DaggerAppCompatActivity injects during super.onCreate, so this call must come before any
        // read of the lateinit fields.
        super.onCreate(savedInstanceState)

        // The "AppUpdateInfo" key must match the one createIntent writes.
        val appUpdateInfo: AppUpdateInfo? = intent.let {
            // API 33 and newer use the typed getParcelableExtra overload, and older releases only
            // have the deprecated untyped one. Without the extra the value is null and is passed
            // to UpdateScreen unchanged.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelableExtra("AppUpdateInfo", AppUpdateInfo::class.java)
            else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra("AppUpdateInfo")
            }
        }

        setContent {
            UpdateScreenTheme(
                updateThemeConfiguration,
                typography
            ) {
                UpdateScreen(
                    appUpdateInfo,
                    activityHelper,
                    updateDependencies
                )
            }
        }
    }
}
