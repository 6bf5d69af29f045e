package com.evtetec.abcnews.layout.injection.theme

import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import dagger.Module
import dagger.Provides

/**
 * Gives the layout screens (topic, article, blog, view more and the home tabs) their base layout
 * theme: the cuento layout defaults for both colour schemes and both window sizes.
 */
@Module
class DefaultLayoutThemeFactory {

    @Provides
    fun createDefaultTheme(): LayoutThemeConfiguration = LayoutThemeConfiguration()
}
