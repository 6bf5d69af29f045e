/*
 * Supplies the CuentoApplicationThemeConfiguration by calling module.createCuentoTheme(), either
 * from get() or directly through the static provideComposeTheme.
 */
package com.evtetec.abcnews.application.injection.theme;

import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeThemeProvider implements Factory<CuentoApplicationThemeConfiguration> {
    private final AbcNewsLocalApplicationThemeModule module;

    public ComposeThemeProvider(AbcNewsLocalApplicationThemeModule module) {
        this.module = module;
    }

    public static ComposeThemeProvider create(AbcNewsLocalApplicationThemeModule module) {
        return new ComposeThemeProvider(module);
    }

    /**
     * Each call runs createCuentoTheme() again, because this class stores only the module. A null
     * return throws NullPointerException before it can reach the injection site.
     */
    public static CuentoApplicationThemeConfiguration provideComposeTheme(AbcNewsLocalApplicationThemeModule module) {
        return Preconditions.checkNotNullFromProvides(module.createCuentoTheme());
    }

    @Override
    public CuentoApplicationThemeConfiguration get() {
        return provideComposeTheme(module);
    }
}
