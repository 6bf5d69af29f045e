/*
 * Adapts ApplicationHelperModule.provideNotificationPermissions to Dagger's Factory interface.
 * get() forwards to the static provide, and provide can also be called directly with a module and
 * an Application.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.NotificationPermissions;

import javax.inject.Provider;

/**
 * Supplies NotificationPermissions from the module's provideNotificationPermissions for the
 * Application. Nothing is cached, and the provider is read on each get().
 */
public final class AppHelperFactory implements dagger.internal.Factory<NotificationPermissions> {
   private final ApplicationHelperModule module;
   private final Provider<Application> applicationProvider;

   public AppHelperFactory(ApplicationHelperModule module, Provider<Application> application) {
      this.module = module;
      this.applicationProvider = application;
   }

   @Override
   public NotificationPermissions get() {
      return provide(this.module, this.applicationProvider.get());
   }

   public static AppHelperFactory create(ApplicationHelperModule module, Provider<Application> application) {
      return new AppHelperFactory(module, application);
   }

   public static NotificationPermissions provide(ApplicationHelperModule instance, Application application) {
       // If the module method returns null, checkNotNullFromProvides throws NullPointerException,
       // so get() never returns null.
       return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNotificationPermissions(application));
   }
}
