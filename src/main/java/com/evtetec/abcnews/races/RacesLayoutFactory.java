/*
 * Produces the layout's EntityLayoutComposeViewDependencies for Dagger. get fetches the
 * FollowRacesActivity and three theme configurations, and the static provideRacesLayout hands them
 * to FollowRacesFactory.createComposeViewDependencies, throwing NullPointerException if it returns
 * null. The result has the type RacesScreenFactory takes as its final input.
 */
package com.evtetec.abcnews.races;

import com.evtetec.abcnews.races.layout.FollowRacesActivity;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RacesLayoutFactory implements Factory<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> {
    private final FollowRacesFactory module;
    /**
     * The concrete FollowRacesActivity, which FollowRacesActivitySubcomponent's factory binds
     * directly.
     */
    private final Provider<FollowRacesActivity> activityProvider;
    private final Provider<CuentoApplicationThemeConfiguration> themeProvider;
    /**
     * styleProvider holds a CustomThemeConfiguration; wire it by that type, not by its name.
     */
    private final Provider<CustomThemeConfiguration> styleProvider;
    /**
     * LayoutThemeConfiguration is also the type RacesThemeFactory returns after customizeTheme.
     */
    private final Provider<LayoutThemeConfiguration> layoutThemeProvider;

    public RacesLayoutFactory(
            FollowRacesFactory module,
            Provider<FollowRacesActivity> activityProvider,
            Provider<CuentoApplicationThemeConfiguration> themeProvider,
            Provider<CustomThemeConfiguration> styleProvider,
            Provider<LayoutThemeConfiguration> layoutThemeProvider) {
        // Assignment only; nothing is resolved here.
        this.module = module;
        this.activityProvider = activityProvider;
        this.themeProvider = themeProvider;
        this.styleProvider = styleProvider;
        this.layoutThemeProvider = layoutThemeProvider;
    }

    public static RacesLayoutFactory create(FollowRacesFactory module,
                                            Provider<FollowRacesActivity> activityProvider,
                                            Provider<CuentoApplicationThemeConfiguration> themeProvider,
                                            Provider<CustomThemeConfiguration> styleProvider,
                                            Provider<LayoutThemeConfiguration> layoutThemeProvider) {
        // The four providers have different types, so a reordering does not compile.
        return new RacesLayoutFactory(module, activityProvider, themeProvider, styleProvider, layoutThemeProvider);
    }

    public static EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies provideRacesLayout(
            FollowRacesFactory module,
            FollowRacesActivity activity,
            CuentoApplicationThemeConfiguration theme,
            CustomThemeConfiguration style,
            LayoutThemeConfiguration layoutTheme) {
        // The module receives the same four values in the same order; this method adds only the
        // null check.
        return Preconditions.checkNotNullFromProvides(module.createComposeViewDependencies(activity, theme, style, layoutTheme));
    }

    @Override
    public EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies get() {
        // Values are fetched left to right, the activity first and the layout theme last; a
        // throwing provider skips the rest and the module call.
        return provideRacesLayout(module, activityProvider.get(), themeProvider.get(), styleProvider.get(), layoutThemeProvider.get());
    }
}
