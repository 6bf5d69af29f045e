/*
 * Supplies a UriProvider by resolving a StringHelper and passing it to
 * ComposeModule.provideUriFactory. The static method can be called directly when a StringHelper is
 * already at hand.
 */
package com.evtetec.abcnews.application.injection.compose;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.prism.cards.compose.helper.UriProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposeHelperFactory2 implements Factory<UriProvider> {
    private final ComposeModule module;
    private final Provider<StringHelper> helperProvider;

    public ComposeHelperFactory2(ComposeModule module, Provider<StringHelper> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    public static ComposeHelperFactory2 create(ComposeModule module, Provider<StringHelper> helperProvider) {
        return new ComposeHelperFactory2(module, helperProvider);
    }

    /**
     * Throws NullPointerException when the module returns null, and the result is not kept.
     */
    public static UriProvider provideComposeHelper(ComposeModule instance, StringHelper helper) {
        return Preconditions.checkNotNullFromProvides(instance.provideUriFactory(helper));
    }

    @Override
    public UriProvider get() {
        // The StringHelper provider is queried anew on every get.
        return provideComposeHelper(this.module, this.helperProvider.get());
    }
}
