/*
 * Supplies a NavigationSubcomponent2 by handing five dependencies to
 * ActivityNavigationModule.provideActivityNavigator: the subcomponent's Builder, the current
 * Activity, a ServiceSubcomponent, ApplicationConfigurationDependencies and a
 * DeepLinkExecutorProvider. Each dependency sits behind its own provider field and is resolved
 * only when get() runs, so the result is built from the values those providers give at that call.
 * The static provideActivityComponent performs the construction and can be called with
 * already-resolved values.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityComponentFactory implements Factory<NavigationSubcomponent2> {
    private final ActivityNavigationModule module;
    private final Provider<NavigationSubcomponent2.Builder> factoryProvider;
    private final Provider<Activity> activityProvider;
    /**
     * privacyProvider yields a ServiceSubcomponent, contextProvider yields
     * ApplicationConfigurationDependencies and sessionProvider yields a DeepLinkExecutorProvider.
     * The builder comes from factoryProvider.
     */
    private final Provider<ServiceSubcomponent> privacyProvider;
    private final Provider<ApplicationConfigurationDependencies> contextProvider;
    private final Provider<DeepLinkExecutorProvider> sessionProvider;

    public ActivityComponentFactory(ActivityNavigationModule module, Provider<NavigationSubcomponent2.Builder> factoryProvider,
            Provider<Activity> activityProvider, Provider<ServiceSubcomponent> privacyProvider,
            Provider<ApplicationConfigurationDependencies> contextProvider,
            Provider<DeepLinkExecutorProvider> sessionProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
        this.activityProvider = activityProvider;
        this.privacyProvider = privacyProvider;
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ActivityComponentFactory create(ActivityNavigationModule module,
            Provider<NavigationSubcomponent2.Builder> factoryProvider, Provider<Activity> activityProvider,
            Provider<ServiceSubcomponent> privacyProvider, Provider<ApplicationConfigurationDependencies> contextProvider,
            Provider<DeepLinkExecutorProvider> sessionProvider) {
        return new ActivityComponentFactory(module, factoryProvider, activityProvider, privacyProvider,
                                            contextProvider, sessionProvider);
    }

    public static NavigationSubcomponent2 provideActivityComponent(ActivityNavigationModule module,
            NavigationSubcomponent2.Builder builder, Activity activity, ServiceSubcomponent privacy,
            ApplicationConfigurationDependencies contextProvider,
            DeepLinkExecutorProvider sessionProvider) {
        // Arguments keep the module method's order: builder, activity, service subcomponent,
        // configuration, then deep-link executor provider. A null result throws.
        return Preconditions.checkNotNullFromProvides(module.provideActivityNavigator(builder, activity, privacy, contextProvider, sessionProvider));
    }

    @Override public NavigationSubcomponent2 get() {
        // Resolves all five providers on each call, in the order the module method takes them.
        return provideActivityComponent(module, factoryProvider.get(), activityProvider.get(), privacyProvider.get(),
                                        contextProvider.get(), sessionProvider.get());
    }
}
