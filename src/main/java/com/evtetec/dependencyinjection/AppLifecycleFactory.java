/*
 * Produces a StringHelper from the module's provideStringHelper, using the Application taken from
 * the provider. AppWrapperFactory and ActivityHelperFactory take StringHelper providers as input.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.StringHelper;

import javax.inject.Provider;

public final class AppLifecycleFactory implements dagger.internal.Factory<StringHelper> {
   private final ApplicationHelperModule module;
   private final Provider<Application> applicationProvider;

   public AppLifecycleFactory(ApplicationHelperModule module, Provider<Application> callbacks) {
      this.module = module;
      this.applicationProvider = callbacks;
   }

   @Override
   public StringHelper get() {
      return provide(this.module, this.applicationProvider.get());
   }

   public static AppLifecycleFactory create(ApplicationHelperModule module, Provider<Application> callbacks) {
      return new AppLifecycleFactory(module, callbacks);
   }

   /**
    * The Application parameter is named callbacks and is passed unchanged to provideStringHelper.
    * A null result raises NullPointerException.
    */
   public static StringHelper provide(ApplicationHelperModule instance, Application callbacks) {
       return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStringHelper(callbacks));
   }
}
