package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.helper.activity.ShareLauncher;
import com.evtetec.mvi.SideEffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the Router that ExtendedPlayerModule.createRouting builds from the navigation
 * subcomponent and the share launcher. The field names do not match these types, so go by the
 * types.
 */
public final class ActivityRelayProvider implements Factory<SideEffectHandler> {
    private final Provider<NavigationSubcomponent2> applicationProvider;
    private final Provider<ShareLauncher> activityHelperProvider;
    private final ExtendedPlayerModule module;

    public ActivityRelayProvider(ExtendedPlayerModule extendedPlayerModule, Provider<NavigationSubcomponent2> applicationProvider, Provider<ShareLauncher> activityHelperProvider) {
        this.module = extendedPlayerModule;
        this.applicationProvider = applicationProvider;
        this.activityHelperProvider = activityHelperProvider;
    }

    public static ActivityRelayProvider create(ExtendedPlayerModule extendedPlayerModule, Provider<NavigationSubcomponent2> applicationProvider, Provider<ShareLauncher> activityHelperProvider) {
        return new ActivityRelayProvider(extendedPlayerModule, applicationProvider, activityHelperProvider);
    }

    public static SideEffectHandler provideMviStore(ExtendedPlayerModule extendedPlayerModule, NavigationSubcomponent2 navigationSubcomponent2, ShareLauncher shareLauncher) {
        return Preconditions.checkNotNullFromProvides(extendedPlayerModule.createRouting(navigationSubcomponent2, shareLauncher));
    }

    @Override // javax.inject.Provider
    public SideEffectHandler get() {
        // Arguments go in the order createRouting takes them: navigation first, then share
        // launcher. Each call builds a new Router.
        return provideMviStore(this.module, this.applicationProvider.get(), this.activityHelperProvider.get());
    }
}
