/*
 * Supplies the Dagger bindings for the license screen: the file name read from the launching
 * intent, and a SoftwareLicenseViewModel built from it, an AssetTextReader and the
 * NetworkComponent's Moshi, obtained through an activity-scoped ViewModelProvider.
 */
package com.evtetec.softwarelicense.injection

import androidx.lifecycle.ViewModelProvider
import com.evtetec.cuento.injection.networking.NetworkComponent
import com.evtetec.helper.app.AssetTextReader
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.softwarelicense.view.SoftwareLicenseActivity
import com.evtetec.softwarelicense.viewmodel.SoftwareLicenseViewModel
import dagger.Module
import dagger.Provides

@Module
internal class SoftwareLicenseInjector {

    /**
     * Yields null when the intent has no "fileName" extra; provideViewModel accepts that null as
     * filename.
     */
    @Provides
    fun getFileName(activity: SoftwareLicenseActivity) = activity.intent.getStringExtra("fileName")

    private fun createViewModel(assetHelper: AssetTextReader, networkComponent: NetworkComponent, filename: String?): SoftwareLicenseViewModel {
        return SoftwareLicenseViewModel(assetHelper, networkComponent.provideMoshi(), filename)
    }

    @Provides
    fun provideViewModel(assetHelper: AssetTextReader, activity: SoftwareLicenseActivity, networkComponent: NetworkComponent, filename: String?): SoftwareLicenseViewModel {
        val factory = ViewModelFactoryBuilder()
            .addProvider(SoftwareLicenseViewModel::class.java) { createViewModel(assetHelper, networkComponent, filename) }
            .build()
        // The provider keeps one instance per activity store, so the factory lambda runs only when
        // none exists yet.
        return ViewModelProvider(activity, factory).get(SoftwareLicenseViewModel::class.java)
    }
}
