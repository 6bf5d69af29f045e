/*
 * Supplies the TextStyleProvider built by module.createPracticalProvider(). get() and the static
 * providePracticalProvider share that single code path and its null check.
 */
package com.evtetec.abcnews.application.injection.theme;

import com.evtetec.practical.provider.TextStyleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticalProviderProvider implements Factory<TextStyleProvider> {
    private final AbcNewsLocalApplicationThemeModule module;

    public PracticalProviderProvider(AbcNewsLocalApplicationThemeModule module) {
        this.module = module;
    }

    public static PracticalProviderProvider create(AbcNewsLocalApplicationThemeModule module) {
        return new PracticalProviderProvider(module);
    }

    /**
     * A null from createPracticalProvider() throws NullPointerException. Nothing is cached, so
     * each call goes back to the module.
     */
    public static TextStyleProvider providePracticalProvider(AbcNewsLocalApplicationThemeModule module) {
        return Preconditions.checkNotNullFromProvides(module.createPracticalProvider());
    }

    @Override
    public TextStyleProvider get() {
        return providePracticalProvider(module);
    }
}
