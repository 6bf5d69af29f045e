/*
 * Produces a CastErrorHandler from the cast module's provideCastSessionHandler, which receives an
 * Application, an AppService and a CastSessionListener drawn from three providers. The module and
 * providers are fixed at construction, but the providers are read only inside get(). Nothing is
 * resolved until a handler is requested, and every request resolves all three providers and calls
 * the module again.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;
import com.evtetec.helper.app.AppService;
import com.evtetec.media.player.chromecast.CastErrorHandler;
import com.evtetec.media.player.chromecast.CastSessionListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChromecastPlayerFactory implements Factory<CastErrorHandler> {
    private final CastModule module;
    private final javax.inject.Provider<Application> contextProvider;
    /**
     * Supplies the AppService that the module receives as its second argument.
     */
    private final javax.inject.Provider<AppService> toastHelperProvider;
    private final javax.inject.Provider<CastSessionListener> sessionErrorDelegateProvider;

    public ChromecastPlayerFactory(CastModule module, javax.inject.Provider<Application> contextProvider, javax.inject.Provider<AppService> toastHelperProvider, javax.inject.Provider<CastSessionListener> sessionErrorDelegateProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.toastHelperProvider = toastHelperProvider;
        this.sessionErrorDelegateProvider = sessionErrorDelegateProvider;
    }

    public static ChromecastPlayerFactory create(CastModule module, javax.inject.Provider<Application> contextProvider, javax.inject.Provider<AppService> toastHelperProvider, javax.inject.Provider<CastSessionListener> sessionErrorDelegateProvider) {
        return new ChromecastPlayerFactory(module, contextProvider, toastHelperProvider, sessionErrorDelegateProvider);
    }

    public static CastErrorHandler provideChromecastPlayer(CastModule module, Application context, AppService toastHelper, CastSessionListener sessionErrorDelegate) {
        // A null handler from the module makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideCastSessionHandler(context, toastHelper, sessionErrorDelegate));
    }

    @Override
    public CastErrorHandler get() {
        // Java evaluates arguments left to right, so the context, AppService and listener
        // providers are resolved in that order before the module call.
        return provideChromecastPlayer(module, contextProvider.get(), toastHelperProvider.get(), sessionErrorDelegateProvider.get());
    }
}
