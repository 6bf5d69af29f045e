/*
 * Builds a CastState by handing the Application from its provider to the cast module's
 * provideCastController. get() resolves the provider on every call, so each call asks the module
 * again.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;
import com.evtetec.media.player.creation.cast.CastState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CastPlayerFactory implements Factory<CastState> {
    private final CastModule module;
    /**
     * Read only inside get(), so the Application is not needed when the factory is constructed.
     */
    private final javax.inject.Provider<Application> provider;

    public CastPlayerFactory(CastModule module, javax.inject.Provider<Application> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CastPlayerFactory create(CastModule module, javax.inject.Provider<Application> provider) {
        return new CastPlayerFactory(module, provider);
    }

    public static CastState provideCastPlayer(CastModule module, Application context) {
        // A null CastState from the module is rejected here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideCastController(context));
    }

    @Override
    public CastState get() {
        return provideCastPlayer(module, provider.get());
    }
}
