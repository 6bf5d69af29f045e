/*
 * Dagger module that supplies the update feature's typography, bound to AbcNewsTypography, and its
 * color configuration.
 */
package com.evtetec.abcnews.update.injection

import com.evtetec.abcnews.theme.AbcNewsTypography
import com.evtetec.abcnews.theme.update.UpdateInfo
import com.evtetec.cuento.compose.theme.PrismTypography
import com.evtetec.libupdate.model.UpdateThemeConfiguration
import dagger.Module
import dagger.Provides

@Module
class UpdateModule {
    @Provides
    fun provideTheme(): PrismTypography = AbcNewsTypography()

    @Provides
    fun provideUpdateModel(): UpdateThemeConfiguration {
        // Arguments are positional: the light scheme first, the dark scheme second.
        return UpdateThemeConfiguration(
            UpdateInfo.lightColorScheme,
            UpdateInfo.darkColorScheme
        )
    }
}
