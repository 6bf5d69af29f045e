/*
 * Supplies the TaboolaBannerProvider that TaboolaBannerModule.provideTaboolaBannerProvider builds
 * from a String and an AppSubcomponent; AdDisplayListFactory takes a provider of this type as its
 * Taboola input. get resolves the String first and the AppSubcomponent second on each call. It
 * forwards both with the module to the static proxy, which throws a NullPointerException via
 * checkNotNullFromProvides on a null result.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.cuento.ad.display.taboola.banner.TaboolaBannerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TaboolaBannerFactory implements Factory<TaboolaBannerProvider> {
    private final TaboolaBannerModule module;
    private final Provider<String> stringProvider;
    /**
     * Despite the name, it yields an AppSubcomponent, which is the second argument of the module
     * method.
     */
    private final Provider<AppSubcomponent> configProvider;

    public TaboolaBannerFactory(TaboolaBannerModule module,
                                Provider<String> stringProvider,
                                Provider<AppSubcomponent> configProvider) {
        this.module = module;
        this.stringProvider = stringProvider;
        this.configProvider = configProvider;
    }

    @Override
    public TaboolaBannerProvider get() {
        return proxyProvideTaboolaBanner(module, stringProvider.get(), configProvider.get());
    }

    public static TaboolaBannerFactory create(TaboolaBannerModule module,
                                              Provider<String> stringProvider,
                                              Provider<AppSubcomponent> configProvider) {
        return new TaboolaBannerFactory(module, stringProvider, configProvider);
    }

    public static TaboolaBannerProvider proxyProvideTaboolaBanner(TaboolaBannerModule instance, String stringProvider, AppSubcomponent configProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideTaboolaBannerProvider(stringProvider, configProvider));
    }
}
