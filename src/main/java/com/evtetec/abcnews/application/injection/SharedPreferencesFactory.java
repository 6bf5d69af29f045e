/*
 * Supplies the SharedPreferences that AppModule.providePreferences builds from the Application,
 * with a StringHelper as its second input. get resolves the Application first and the StringHelper
 * second on each call. It forwards both with the module to the static proxy, which throws a
 * NullPointerException via checkNotNullFromProvides if the module returns null.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;
import android.content.SharedPreferences;

import com.evtetec.helper.app.StringHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    private final AppModule appModule;
    private final Provider<Application> applicationProvider;
    /**
     * Holds the StringHelper binding, which ConsentManagerFactory and StringFactory also take as a
     * provider; this class only passes it on to providePreferences.
     */
    private final Provider<StringHelper> appHelperProvider;

    public SharedPreferencesFactory(AppModule appModule,
                                    Provider<Application> applicationProvider,
                                    Provider<StringHelper> appHelperProvider) {
        this.appModule = appModule;
        this.applicationProvider = applicationProvider;
        this.appHelperProvider = appHelperProvider;
    }

    @Override
    public SharedPreferences get() {
        return proxyProvideSharedPreferences(appModule, applicationProvider.get(), appHelperProvider.get());
    }

    public static SharedPreferencesFactory create(AppModule appModule,
                                                  Provider<Application> applicationProvider,
                                                  Provider<StringHelper> appHelperProvider) {
        return new SharedPreferencesFactory(appModule, applicationProvider, appHelperProvider);
    }

    public static SharedPreferences proxyProvideSharedPreferences(AppModule instance, Application applicationProvider, StringHelper appHelperProvider) {
        return Preconditions.checkNotNullFromProvides(instance.providePreferences(applicationProvider, appHelperProvider));
    }
}
