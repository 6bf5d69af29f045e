/*
 * Exposes ApplicationHelperModule.provideDrawableProvider as a Dagger Factory. get() passes the
 * Application from the provider into the static provide, which also serves callers holding a
 * module and Application directly.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.DrawableProvider;

import javax.inject.Provider;

/**
 * Supplies the DrawableProvider that the module's provideDrawableProvider returns for the
 * Application. The application provider is read again on every get().
 */
public final class ApplicationHelperFactory implements dagger.internal.Factory<DrawableProvider> {
   private final ApplicationHelperModule module;
   private final Provider<Application> applicationProvider;

   public ApplicationHelperFactory(ApplicationHelperModule module, Provider<Application> application) {
      this.module = module;
      this.applicationProvider = application;
   }

   @Override
   public DrawableProvider get() {
      return provide(this.module, this.applicationProvider.get());
   }

   public static ApplicationHelperFactory create(ApplicationHelperModule module, Provider<Application> application) {
      return new ApplicationHelperFactory(module, application);
   }

   public static DrawableProvider provide(ApplicationHelperModule instance, Application application) {
       // The module's return value passes through checkNotNullFromProvides, which throws
       // NullPointerException on null, so no caller sees a null DrawableProvider.
       return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDrawableProvider(application));
   }
}
