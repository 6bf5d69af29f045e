/*
 * Builds the show screen's EntityLayoutComposeViewDependencies from five inputs: the
 * ShowEntityActivity, the application theme, the show lead component binder, the custom theme and
 * the layout theme. get() draws those values, and provideSubcomponentBuilder passes them to
 * ShowEntityActivityDependenciesModule.provideEntityLayoutComposeViewDependencies.
 * ShowEntityLayoutFactory asks for the result's type as its last input.
 */
package com.evtetec.abcnews.entity.shows;

import com.evtetec.cuento.compose.abcnews.components.AbcShowLeadComponentBinder;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;
import com.evtetec.cuento.entity.shows.ShowEntityActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowLayoutFactory implements Factory<EntityLayoutComposeViewDependencies> {
    private final ShowEntityActivityDependenciesModule module;

    private final Provider<ShowEntityActivity> activityProvider;

    private final Provider<CuentoApplicationThemeConfiguration> themeProvider;

    /**
     * ShowComponentsFactory is the factory in this package for this type. Unlike in the podcast
     * counterpart, this provider sits third, between the application theme and the custom theme.
     */
    private final Provider<AbcShowLeadComponentBinder> headerComponentBinderProvider;

    private final Provider<CustomThemeConfiguration> customThemeProvider;

    private final Provider<LayoutThemeConfiguration> layoutThemeProvider;

    public ShowLayoutFactory(ShowEntityActivityDependenciesModule module,
            Provider<ShowEntityActivity> activityProvider,
            Provider<CuentoApplicationThemeConfiguration> themeProvider,
            Provider<AbcShowLeadComponentBinder> headerComponentBinderProvider,
            Provider<CustomThemeConfiguration> customThemeProvider,
            Provider<LayoutThemeConfiguration> layoutThemeProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.themeProvider = themeProvider;
        this.headerComponentBinderProvider = headerComponentBinderProvider;
        this.customThemeProvider = customThemeProvider;
        this.layoutThemeProvider = layoutThemeProvider;
    }

    public static ShowLayoutFactory create(ShowEntityActivityDependenciesModule module,
            Provider<ShowEntityActivity> activityProvider,
            Provider<CuentoApplicationThemeConfiguration> themeProvider,
            Provider<AbcShowLeadComponentBinder> headerComponentBinderProvider,
            Provider<CustomThemeConfiguration> customThemeProvider,
            Provider<LayoutThemeConfiguration> layoutThemeProvider) {
        return new ShowLayoutFactory(module, activityProvider, themeProvider, headerComponentBinderProvider, customThemeProvider, layoutThemeProvider);
    }

    public static EntityLayoutComposeViewDependencies provideSubcomponentBuilder(
            ShowEntityActivityDependenciesModule module, ShowEntityActivity activity,
            CuentoApplicationThemeConfiguration applicationTheme,
            AbcShowLeadComponentBinder headerComponentBinder,
            CustomThemeConfiguration customTheme,
            LayoutThemeConfiguration themeLayout) {
        // The module method, like this one, takes the header binder third, whereas
        // PodcastActivitySubcomponentFactory's createComposeViewDependencies takes it last. Code
        // moved between the two needs its argument order adjusted. A null result throws a
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEntityLayoutComposeViewDependencies(activity, applicationTheme, headerComponentBinder, customTheme, themeLayout));
    }

    @Override
    public EntityLayoutComposeViewDependencies get() {
        // Providers are asked in parameter order, activity first and layout theme last. The binder
        // is resolved before the custom and layout themes, so a failure there stops before those
        // two are fetched.
        return provideSubcomponentBuilder(module, activityProvider.get(), themeProvider.get(), headerComponentBinderProvider.get(), customThemeProvider.get(), layoutThemeProvider.get());
    }
}
