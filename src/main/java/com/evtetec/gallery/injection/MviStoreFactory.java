package com.evtetec.gallery.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareLauncher;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.mvi.SideEffectHandler;
import com.evtetec.navigation.SportNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a SideEffectHandler, which DeepLinkModule.provideDeepLinkRouter builds from an activity
 * helper, navigator, share launcher and router.
 */
public final class MviStoreFactory implements Factory<SideEffectHandler> {
    private final DeepLinkModule module;

    private final javax.inject.Provider<ActivityHelper> helperProvider;

    private final javax.inject.Provider<SportNavigator> navigatorProvider;

    private final javax.inject.Provider<ShareLauncher> relayProvider;

    private final javax.inject.Provider<DeepLinkRouter> deeplinkExecutorProvider;

    public MviStoreFactory(DeepLinkModule module, javax.inject.Provider<ActivityHelper> helperProvider,
            javax.inject.Provider<SportNavigator> navigatorProvider, javax.inject.Provider<ShareLauncher> relayProvider,
            javax.inject.Provider<DeepLinkRouter> deeplinkExecutorProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
        this.navigatorProvider = navigatorProvider;
        this.relayProvider = relayProvider;
        this.deeplinkExecutorProvider = deeplinkExecutorProvider;
    }

    @Override
    public SideEffectHandler get() {
        // The four providers are read in the parameter order of provideDeepLinkRouter. Their types
        // all differ, so a reordering fails to compile instead of passing the wrong values.
        return proxyProvideStore(module, helperProvider.get(), navigatorProvider.get(), relayProvider.get(), deeplinkExecutorProvider.get());
    }

    public static MviStoreFactory create(DeepLinkModule module,
            javax.inject.Provider<ActivityHelper> helperProvider,
            javax.inject.Provider<SportNavigator> navigatorProvider,
            javax.inject.Provider<ShareLauncher> relayProvider,
            javax.inject.Provider<DeepLinkRouter> deeplinkExecutorProvider) {
        return new MviStoreFactory(module, helperProvider, navigatorProvider, relayProvider, deeplinkExecutorProvider);
    }

    /**
     * Builds the handler straight from already resolved instances, bypassing the providers.
     */
    public static SideEffectHandler proxyProvideStore(DeepLinkModule instance, ActivityHelper helper,
            SportNavigator navigator, ShareLauncher relay, DeepLinkRouter executor) {
        return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkRouter(helper, navigator, relay, executor));
    }
}
