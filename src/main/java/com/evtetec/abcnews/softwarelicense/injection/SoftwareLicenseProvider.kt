/*
 * Dagger module that supplies the SoftwareLicenseThemeConfiguration, pairing the light and dark
 * color schemes taken from SoftwareLicenseColors.
 */
package com.evtetec.abcnews.softwarelicense.injection

import com.evtetec.abcnews.theme.softwarelicense.SoftwareLicenseColors
import com.evtetec.softwarelicense.model.SoftwareLicenseThemeConfiguration
import dagger.Module
import dagger.Provides

@Module
class SoftwareLicenseProvider {

    /**
     * Unscoped, so Dagger calls it for every injection request. with() makes SoftwareLicenseColors
     * the receiver for both scheme calls.
     */
    @Provides
    fun provideSoftwareLicense(): SoftwareLicenseThemeConfiguration =
        with(SoftwareLicenseColors) {
            SoftwareLicenseThemeConfiguration(
                lightColorScheme = lightColorScheme(),
                darkColorScheme = darkColorScheme()
            )
        }
}
