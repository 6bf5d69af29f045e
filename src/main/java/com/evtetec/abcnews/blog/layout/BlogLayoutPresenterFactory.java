/*
 * Builds the screen's EntityLayoutComposeViewDependencies for Dagger. It collects the
 * BlogLayoutActivity and three theme configurations from providers and passes them to
 * createComposeViewDependencies on the stored BlogLayoutModule. Dagger can call get on an instance
 * made by create, or call provideBlogLayoutPresenter directly with values it already holds. Both
 * routes reach the same module method with the same argument order.
 */
package com.evtetec.abcnews.blog.layout;

import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;
import com.evtetec.cuento.layout.blog.BlogLayoutActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlogLayoutPresenterFactory implements Factory<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> {
    private final BlogLayoutModule module;

    private final Provider<BlogLayoutActivity> activityProvider;

    /**
     * The three theme providers have distinct types: CustomThemeConfiguration,
     * LayoutThemeConfiguration and CuentoApplicationThemeConfiguration. Because the types differ,
     * the compiler rejects any mix-up of their order in create, the static method or get.
     */
    private final Provider<CustomThemeConfiguration> themeProvider;

    private final Provider<LayoutThemeConfiguration> layoutThemeProvider;

    private final Provider<CuentoApplicationThemeConfiguration> composeThemeProvider;

    public BlogLayoutPresenterFactory(BlogLayoutModule module,
                                      Provider<BlogLayoutActivity> activityProvider,
                                      Provider<CustomThemeConfiguration> themeProvider,
                                      Provider<LayoutThemeConfiguration> layoutThemeProvider,
                                      Provider<CuentoApplicationThemeConfiguration> composeThemeProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.themeProvider = themeProvider;
        this.layoutThemeProvider = layoutThemeProvider;
        this.composeThemeProvider = composeThemeProvider;
    }

    public static BlogLayoutPresenterFactory create(BlogLayoutModule module, Provider<BlogLayoutActivity> activityProvider,
                                                    Provider<CustomThemeConfiguration> themeProvider, Provider<LayoutThemeConfiguration> layoutThemeProvider,
                                                    Provider<CuentoApplicationThemeConfiguration> composeThemeProvider) {
        return new BlogLayoutPresenterFactory(module, activityProvider, themeProvider, layoutThemeProvider, composeThemeProvider);
    }

    /**
     * This is the static form of the binding. Its argument order (activity, custom theme, layout
     * theme, compose theme) matches createComposeViewDependencies. A null return throws
     * NullPointerException from checkNotNullFromProvides instead of reaching the caller.
     */
    public static EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies provideBlogLayoutPresenter(
            BlogLayoutModule instance,
            BlogLayoutActivity activity,
            CustomThemeConfiguration customTheme,
            LayoutThemeConfiguration layoutTheme,
            CuentoApplicationThemeConfiguration composeTheme) {
        return Preconditions.checkNotNullFromProvides(instance.createComposeViewDependencies(activity, customTheme, layoutTheme, composeTheme));
    }

    @Override
    public EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies get() {
        // Each call pulls a value from all four providers, left to right, and calls the module
        // again. Nothing is cached here, so any reuse of one instance must come from scoping
        // outside this class.
        return provideBlogLayoutPresenter(module,
                activityProvider.get(),
                themeProvider.get(),
                layoutThemeProvider.get(),
                composeThemeProvider.get()
        );
    }
}
