/*
 * Despite its name, this supplies ApplicationConfigurationDependencies, which
 * AppModule.provideAppConfigurationDependencies builds from an IntegerResourceProvider and a
 * StringHelper. get resolves both helpers on each call, the integer provider first, and forwards
 * them with the module to the static proxy. The proxy can also be called with resolved values, and
 * it throws a NullPointerException through checkNotNullFromProvides when the module returns null.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.helper.app.IntegerResourceProvider;
import com.evtetec.helper.app.StringHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConsentManagerFactory implements Factory<ApplicationConfigurationDependencies> {
    private final AppModule appModule;
    /**
     * Holds the IntegerResourceProvider binding, passed as the first module argument; the
     * StringHelper below is the second.
     */
    private final Provider<IntegerResourceProvider> helperProvider;
    private final Provider<StringHelper> appHelperProvider;

    public ConsentManagerFactory(AppModule appModule,
                                 Provider<IntegerResourceProvider> helperProvider,
                                 Provider<StringHelper> appHelperProvider) {
        this.appModule = appModule;
        this.helperProvider = helperProvider;
        this.appHelperProvider = appHelperProvider;
    }

    @Override
    public ApplicationConfigurationDependencies get() {
        return proxyProvideAppConfigurationDependencies(appModule, helperProvider.get(), appHelperProvider.get());
    }

    public static ConsentManagerFactory create(AppModule appModule,
                                               Provider<IntegerResourceProvider> helperProvider,
                                               Provider<StringHelper> appHelperProvider) {
        return new ConsentManagerFactory(appModule, helperProvider, appHelperProvider);
    }

    public static ApplicationConfigurationDependencies proxyProvideAppConfigurationDependencies(AppModule instance, IntegerResourceProvider helperProvider, StringHelper appHelperProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppConfigurationDependencies(helperProvider, appHelperProvider));
    }
}
