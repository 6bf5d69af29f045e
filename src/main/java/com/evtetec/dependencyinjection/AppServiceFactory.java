/*
 * Wraps ApplicationHelperModule.provideAppService as a Dagger Factory. get() resolves the
 * Application and delegates to the static provide, which callers may also invoke directly.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.AppService;

import javax.inject.Provider;

/**
 * Supplies the AppService that the module's provideAppService returns for the
 * Application. The application provider is read anew on each get().
 */
public final class AppServiceFactory implements dagger.internal.Factory<AppService> {
   private final ApplicationHelperModule module;
   private final Provider<Application> applicationProvider;

   public AppServiceFactory(ApplicationHelperModule module, Provider<Application> application) {
      this.module = module;
      this.applicationProvider = application;
   }

   @Override
   public AppService get() {
      return provide(this.module, this.applicationProvider.get());
   }

   public static AppServiceFactory create(ApplicationHelperModule module, Provider<Application> application) {
      return new AppServiceFactory(module, application);
   }

   public static AppService provide(ApplicationHelperModule instance, Application application) {
       // checkNotNullFromProvides throws NullPointerException when provideAppService returns null,
       // so a missing service fails here rather than later in a caller.
       return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppService(application));
   }
}
