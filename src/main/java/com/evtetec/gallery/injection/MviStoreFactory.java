/*
 * Supplies a SideEffectHandler from DeepLinkModule.provideDeepLinkRouter, fed by an
 * ActivityHelper, a SportNavigator, a ShareLauncher and a DeepLinkRouter. NavigatorFactory,
 * GalleryHelperFactory and DeeplinkExecutorFactory in this package supply the last three types.
 * get() resolves the four providers in order and forwards them through proxyProvideStore. That
 * method calls the module and rejects a null handler.
 */
package com.evtetec.gallery.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareLauncher;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.mvi.SideEffectHandler;
import com.evtetec.navigation.SportNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MviStoreFactory implements Factory<SideEffectHandler> {
    private final DeepLinkModule module;

    private final javax.inject.Provider<ActivityHelper> activityHelperProvider;

    /**
     * The SportNavigator passed as navigator, a type NavigatorFactory yields from
     * getPaywallNavigator.
     */
    private final javax.inject.Provider<SportNavigator> navigatorProvider;

    private final javax.inject.Provider<ShareLauncher> shareHelperProvider;

    /**
     * The DeepLinkRouter provider, whose value is passed last as executor.
     */
    private final javax.inject.Provider<DeepLinkRouter> deeplinkExecutorProvider;

    public MviStoreFactory(DeepLinkModule module, javax.inject.Provider<ActivityHelper> activityHelperProvider,
            javax.inject.Provider<SportNavigator> navigatorProvider, javax.inject.Provider<ShareLauncher> shareHelperProvider,
            javax.inject.Provider<DeepLinkRouter> deeplinkExecutorProvider) {
        this.module = module;
        this.activityHelperProvider = activityHelperProvider;
        this.navigatorProvider = navigatorProvider;
        this.shareHelperProvider = shareHelperProvider;
        this.deeplinkExecutorProvider = deeplinkExecutorProvider;
    }

    @Override
    public SideEffectHandler get() {
        // Nothing is held between calls, so every get() fetches all four inputs and asks the
        // module for a handler again.
        return proxyProvideStore(module, activityHelperProvider.get(), navigatorProvider.get(), shareHelperProvider.get(), deeplinkExecutorProvider.get());
    }

    public static MviStoreFactory create(DeepLinkModule module,
            javax.inject.Provider<ActivityHelper> activityHelperProvider,
            javax.inject.Provider<SportNavigator> navigatorProvider,
            javax.inject.Provider<ShareLauncher> shareHelperProvider,
            javax.inject.Provider<DeepLinkRouter> deeplinkExecutorProvider) {
        return new MviStoreFactory(module, activityHelperProvider, navigatorProvider, shareHelperProvider, deeplinkExecutorProvider);
    }

    public static SideEffectHandler proxyProvideStore(DeepLinkModule instance, ActivityHelper activityHelper,
            SportNavigator navigator, ShareLauncher shareHelper, DeepLinkRouter executor) {
        // A null SideEffectHandler from provideDeepLinkRouter throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkRouter(activityHelper, navigator, shareHelper, executor));
    }
}
