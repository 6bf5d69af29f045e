/*
 * Produces EntityLayoutComposeViewDependencies from the TopicLayoutActivity, three theme
 * configurations and an AbcTopicLeadComponentBinder, calling the module's
 * provideEntityLayoutComposeViewDependencies on each get(). It is the middle link of a chain: the
 * binder is the type AbcNewsComponentFactory yields, and the result is the type LayoutFactory
 * takes as its last input. All five values come from providers read when a request arrives, so the
 * result reflects whatever those bindings return at that moment.
 */
package com.evtetec.abcnews.entity.topic;

import com.evtetec.cuento.compose.abcnews.components.AbcTopicLeadComponentBinder;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;
import com.evtetec.cuento.entity.topic.TopicLayoutActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 *  The Dagger factory for the Topic {@link EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies}.
 */
public final class TopicLayoutBuilderFactory implements Factory<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> {
    /**
     * The same module instance serves every call; only the values the providers return can vary
     * between requests.
     */
    private final TopicLayoutActivityDependenciesModule module;
    private final Provider<TopicLayoutActivity> activityProvider;
    /**
     * The three theme providers hold different types (CuentoApplicationThemeConfiguration,
     * CustomThemeConfiguration and LayoutThemeConfiguration), so each is resolved on its own, in
     * that order, within get().
     */
    private final Provider<CuentoApplicationThemeConfiguration> themeProvider;
    private final Provider<CustomThemeConfiguration> composeThemeProvider;
    private final Provider<LayoutThemeConfiguration> layoutThemeProvider;
    /**
     * Yields the AbcTopicLeadComponentBinder type that AbcNewsComponentFactory produces.
     */
    private final Provider<AbcTopicLeadComponentBinder> componentProvider;

    /**
     * Only stores the six arguments; no provider is queried until get().
     */
    public TopicLayoutBuilderFactory(TopicLayoutActivityDependenciesModule module,
                                     Provider<TopicLayoutActivity> activityProvider,
                                     Provider<CuentoApplicationThemeConfiguration> themeProvider,
                                     Provider<CustomThemeConfiguration> composeThemeProvider,
                                     Provider<LayoutThemeConfiguration> layoutThemeProvider,
                                     Provider<AbcTopicLeadComponentBinder> componentProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.themeProvider = themeProvider;
        this.composeThemeProvider = composeThemeProvider;
        this.layoutThemeProvider = layoutThemeProvider;
        this.componentProvider = componentProvider;
    }

    /**
     * Static alias for the constructor, so callers can build the factory without calling new.
     */
    public static TopicLayoutBuilderFactory create(TopicLayoutActivityDependenciesModule module,
                                                   Provider<TopicLayoutActivity> activityProvider,
                                                   Provider<CuentoApplicationThemeConfiguration> themeProvider,
                                                   Provider<CustomThemeConfiguration> composeThemeProvider,
                                                   Provider<LayoutThemeConfiguration> layoutThemeProvider,
                                                   Provider<AbcTopicLeadComponentBinder> componentProvider) {
        return new TopicLayoutBuilderFactory(module, activityProvider, themeProvider, composeThemeProvider, layoutThemeProvider, componentProvider);
    }

    /**
     * Parameter order matches the module method: the activity first, then the three theme
     * configurations, then the binder.
     */
    public static EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies proxyProvideLayoutBuilder(TopicLayoutActivityDependenciesModule module,
                                                                                                            TopicLayoutActivity app,
                                                                                                            CuentoApplicationThemeConfiguration themeConfiguration,
                                                                                                            CustomThemeConfiguration customThemeConfiguration,
                                                                                                            LayoutThemeConfiguration layoutThemeConfiguration,
                                                                                                            AbcTopicLeadComponentBinder componentBinder) {
        // Throws a NullPointerException if the module returns null, so this path never hands a
        // null EntityLayoutComposeViewDependencies onward.
        return Preconditions.checkNotNullFromProvides(module.provideEntityLayoutComposeViewDependencies(app, themeConfiguration, customThemeConfiguration, layoutThemeConfiguration, componentBinder));
    }

    @Override
    public EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies get() {
        // Five provider reads per call, activity first and binder last; if AbcNewsComponentFactory
        // backs the binder provider, provideHeaderComponentBinder also runs once per call.
        return proxyProvideLayoutBuilder(module, activityProvider.get(), themeProvider.get(), composeThemeProvider.get(), layoutThemeProvider.get(), componentProvider.get());
    }
}
