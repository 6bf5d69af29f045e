/*
 * Obtains a DeepLinkRouter from ActivityNavigationModule.provideDeepLinkExecutor, giving it the
 * NavigationSubcomponent2 that get() pulls from its provider.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkExecutorFactory implements Factory<DeepLinkRouter> {
    private final ActivityNavigationModule module;
    /**
     * Resolved at each get() rather than at construction, so the subcomponent is not requested
     * until a router is.
     */
    private final javax.inject.Provider<NavigationSubcomponent2> provider;

    public DeepLinkExecutorFactory(ActivityNavigationModule module, javax.inject.Provider<NavigationSubcomponent2> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DeepLinkExecutorFactory create(ActivityNavigationModule module, javax.inject.Provider<NavigationSubcomponent2> provider) {
        return new DeepLinkExecutorFactory(module, provider);
    }

    public static DeepLinkRouter provideDeepLinkExecutor(ActivityNavigationModule module, NavigationSubcomponent2 context) {
        // A null router from the module throws a NullPointerException rather than being returned.
        return Preconditions.checkNotNullFromProvides(module.provideDeepLinkExecutor(context));
    }

    @Override
    public DeepLinkRouter get() {
        return provideDeepLinkExecutor(module, provider.get());
    }
}
