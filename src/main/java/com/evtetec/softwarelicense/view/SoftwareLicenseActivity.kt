/*
 * Hosts the license screen: it reads the optional title from the launching intent and shows the
 * license list composable, styled by the injected theme configuration and driven by the injected
 * view model and activity helper.
 */
package com.evtetec.softwarelicense.view

import android.os.Bundle
import androidx.activity.compose.setContent
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.softwarelicense.model.SoftwareLicenseThemeConfiguration
import com.evtetec.softwarelicense.ui.theme.SoftwareLicenseTheme
import com.evtetec.softwarelicense.viewmodel.SoftwareLicenseViewModel
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * The [Activity] responsible for showing all the details of the Open Source Licenses.
 */
internal class SoftwareLicenseActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var viewModel: SoftwareLicenseViewModel
    @Inject
    lateinit var activityHelper: ActivityHelper
    @Inject
    lateinit var softwareLicenseThemeConfiguration: SoftwareLicenseThemeConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger's base class injects the fields inside onCreate, so they are read only after this
        // call returns.
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title")
        setContent {
            SoftwareLicenseTheme(softwareLicenseThemeConfiguration) {
                SoftwareLicenseList(viewModel, title, activityHelper)
            }
        }
    }
}
