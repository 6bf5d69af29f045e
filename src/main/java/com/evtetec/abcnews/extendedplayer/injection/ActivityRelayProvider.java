/*
 * Produces the SideEffectHandler binding by handing a navigation subcomponent and a ShareLauncher
 * to ExtendedPlayerModule's createRouting. Both dependencies stay behind Providers until get(),
 * which resolves them and delegates to the static provideMviStore; generated code can also call
 * that static entry with instances it already holds.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.helper.activity.ShareLauncher;
import com.evtetec.mvi.SideEffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityRelayProvider implements Factory<SideEffectHandler> {
    private final Provider<NavigationSubcomponent2> navigatorSubcomponentProvider;
    private final Provider<ShareLauncher> shareHelperProvider;
    private final ExtendedPlayerModule module;

    public ActivityRelayProvider(ExtendedPlayerModule extendedPlayerModule, Provider<NavigationSubcomponent2> navigatorSubcomponentProvider, Provider<ShareLauncher> shareHelperProvider) {
        this.module = extendedPlayerModule;
        this.navigatorSubcomponentProvider = navigatorSubcomponentProvider;
        this.shareHelperProvider = shareHelperProvider;
    }

    public static ActivityRelayProvider create(ExtendedPlayerModule extendedPlayerModule, Provider<NavigationSubcomponent2> navigatorSubcomponentProvider, Provider<ShareLauncher> shareHelperProvider) {
        return new ActivityRelayProvider(extendedPlayerModule, navigatorSubcomponentProvider, shareHelperProvider);
    }

    public static SideEffectHandler provideMviStore(ExtendedPlayerModule extendedPlayerModule, NavigationSubcomponent2 navigationSubcomponent2, ShareLauncher shareLauncher) {
        // The handler returned is exactly createRouting's result. A null result throws
        // NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(extendedPlayerModule.createRouting(navigationSubcomponent2, shareLauncher));
    }

    @Override // javax.inject.Provider
    public SideEffectHandler get() {
        // Both providers are resolved on every call, navigation first and then the share launcher,
        // matching createRouting's parameter order.
        return provideMviStore(this.module, this.navigatorSubcomponentProvider.get(), this.shareHelperProvider.get());
    }
}
