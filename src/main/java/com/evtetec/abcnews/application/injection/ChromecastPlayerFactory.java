package com.evtetec.abcnews.application.injection;

import android.app.Application;
import com.evtetec.helper.app.AppService;
import com.evtetec.media.player.chromecast.CastErrorHandler;
import com.evtetec.media.player.chromecast.CastSessionListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a CastErrorHandler from the Application, the AppService and the CastSessionListener,
 * using provideCastSessionHandler.
 */
public final class ChromecastPlayerFactory implements Factory<CastErrorHandler> {
    private final CastModule module;
    private final javax.inject.Provider<Application> provider;
    private final javax.inject.Provider<AppService> secondProvider;
    private final javax.inject.Provider<CastSessionListener> thirdProvider;

    public ChromecastPlayerFactory(CastModule module, javax.inject.Provider<Application> provider, javax.inject.Provider<AppService> secondProvider, javax.inject.Provider<CastSessionListener> thirdProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ChromecastPlayerFactory create(CastModule module, javax.inject.Provider<Application> provider, javax.inject.Provider<AppService> secondProvider, javax.inject.Provider<CastSessionListener> thirdProvider) {
        return new ChromecastPlayerFactory(module, provider, secondProvider, thirdProvider);
    }

    /**
     * All three inputs are passed through unchanged. If the module returns null, this throws
     * NullPointerException.
     */
    public static CastErrorHandler provideChromecastPlayer(CastModule module, Application context, AppService appService, CastSessionListener castSessionListener) {
        return Preconditions.checkNotNullFromProvides(module.provideCastSessionHandler(context, appService, castSessionListener));
    }

    @Override
    public CastErrorHandler get() {
        // The providers are resolved left to right on every call: Application, then AppService,
        // then CastSessionListener. Nothing is kept between calls.
        return provideChromecastPlayer(module, provider.get(), secondProvider.get(), thirdProvider.get());
    }
}
