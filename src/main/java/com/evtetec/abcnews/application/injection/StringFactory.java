package com.evtetec.abcnews.application.injection;

import com.evtetec.helper.app.StringHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds a String, which AdsModule.provideString derives from a StringHelper; several factories
 * here take a Provider<String> as input.
 */
public final class StringFactory implements Factory<String> {
    private final AdsModule adsModule;
    private final Provider<StringHelper> helperProvider;

    public StringFactory(AdsModule adsModule, Provider<StringHelper> helperProvider) {
        this.adsModule = adsModule;
        this.helperProvider = helperProvider;
    }

    @Override
    public String get() {
        // The StringHelper is resolved on every call, so the module gets a fresh lookup each time.
        return proxyProvideString(adsModule, helperProvider.get());
    }

    public static StringFactory create(AdsModule adsModule, Provider<StringHelper> helperProvider) {
        return new StringFactory(adsModule, helperProvider);
    }

    public static String proxyProvideString(AdsModule instance, StringHelper helperProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideString(helperProvider));
    }
}
