package com.evtetec.abcnews.application.injection;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the core keys that the application passes to the root component on to the modules that
 * build the subcomponents with them: AppModule (sentry data source name, mParticle key and
 * secret, castEnabled), LocalServiceModule (OneID client id) and TaboolaBannerModule (publisher
 * id). The "core." qualifiers keep them apart from the same values that each subcomponent's
 * builder binds again under the plain name.
 */
@Module
public final class CoreDependenciesModule {
    private CoreDependenciesModule() {
    }

    @Provides
    @Named("core.sentryDataSourceName")
    static String provideSentryDataSourceName(AbcNewsApplicationCoreDependencies dependencies) {
        return dependencies.getSentryDataSourceName();
    }

    @Provides
    @Named("core.mParticleApiKey")
    static String provideMParticleApiKey(AbcNewsApplicationCoreDependencies dependencies) {
        return dependencies.getMParticleApiKey();
    }

    @Provides
    @Named("core.mParticleApiSecret")
    static String provideMParticleApiSecret(AbcNewsApplicationCoreDependencies dependencies) {
        return dependencies.getMParticleApiSecret();
    }

    @Provides
    @Named("core.oneIdClientId")
    static String provideOneIdClientId(AbcNewsApplicationCoreDependencies dependencies) {
        return dependencies.getOneIdClientId();
    }

    @Provides
    @Named("core.taboolaPublisherId")
    static String provideTaboolaPublisherId(AbcNewsApplicationCoreDependencies dependencies) {
        return dependencies.getTaboolaPublisherId();
    }

    @Provides
    @Named("core.castEnabled")
    static boolean provideCastEnabled(AbcNewsApplicationCoreDependencies dependencies) {
        return dependencies.getCastEnabled();
    }
}
