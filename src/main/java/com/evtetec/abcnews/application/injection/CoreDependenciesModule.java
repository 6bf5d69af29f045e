package com.evtetec.abcnews.application.injection;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the core keys that the application passes to the root component on to the modules that
 * take them: AppModule (sentry data source name, mParticle key and secret, castEnabled),
 * LocalServiceModule (OneID client id) and TaboolaBannerModule (publisher id).
 */
@Module
public final class CoreDependenciesModule {
    private CoreDependenciesModule() {
    }

    @Provides
    @Named("sentryDataSourceName")
    static String provideSentryDataSourceName(AbcNewsApplicationCoreDependencies dependencies) {
        return dependencies.getSentryDataSourceName();
    }

    @Provides
    @Named("mParticleApiKey")
    static String provideMParticleApiKey(AbcNewsApplicationCoreDependencies dependencies) {
        return dependencies.getMParticleApiKey();
    }

    @Provides
    @Named("mParticleApiSecret")
    static String provideMParticleApiSecret(AbcNewsApplicationCoreDependencies dependencies) {
        return dependencies.getMParticleApiSecret();
    }

    @Provides
    @Named("oneIdClientId")
    static String provideOneIdClientId(AbcNewsApplicationCoreDependencies dependencies) {
        return dependencies.getOneIdClientId();
    }

    @Provides
    @Named("taboolaPublisherId")
    static String provideTaboolaPublisherId(AbcNewsApplicationCoreDependencies dependencies) {
        return dependencies.getTaboolaPublisherId();
    }

    @Provides
    static boolean provideCastEnabled(AbcNewsApplicationCoreDependencies dependencies) {
        return dependencies.getCastEnabled();
    }
}
