/*
 * get resolves the StringHelper on each call and passes it with StateModule to the static proxy.
 * The proxy calls provideStringResource and throws a NullPointerException through
 * checkNotNullFromProvides if the result is null; an empty string is not rejected.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.helper.app.StringHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds a String, which StateModule.provideStringResource derives from a StringHelper; several factories
 * here take a Provider<String> as input.
 */
public final class StringFactory implements Factory<String> {
    private final StateModule adsModule;
    private final Provider<StringHelper> helperProvider;

    public StringFactory(StateModule adsModule, Provider<StringHelper> helperProvider) {
        this.adsModule = adsModule;
        this.helperProvider = helperProvider;
    }

    @Override
    public String get() {
        // Every call resolves the helper again, so each resolution through this factory invokes
        // provideStringResource anew.
        return proxyProvideString(adsModule, helperProvider.get());
    }

    public static StringFactory create(StateModule adsModule, Provider<StringHelper> helperProvider) {
        return new StringFactory(adsModule, helperProvider);
    }

    public static String proxyProvideString(StateModule instance, StringHelper stringHelper) {
        return Preconditions.checkNotNullFromProvides(instance.provideStringResource(stringHelper));
    }
}
