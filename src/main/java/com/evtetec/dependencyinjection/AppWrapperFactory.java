/*
 * Wraps provideSnackBarHelper as a Dagger Factory. get() takes one StringHelper and hands it to
 * the module through the static provide.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.helper.app.SnackBarHelper;
import com.evtetec.helper.app.StringHelper;

import javax.inject.Provider;

/**
 * Supplies the SnackBarHelper that provideSnackBarHelper builds around a StringHelper. It
 * depends on the StringHelper binding, not on the Application directly.
 */
public final class AppWrapperFactory implements dagger.internal.Factory<SnackBarHelper> {
   private final ApplicationHelperModule module;
   private final Provider<StringHelper> stringHelperProvider;

   public AppWrapperFactory(ApplicationHelperModule module, Provider<StringHelper> stringHelper) {
      this.module = module;
      this.stringHelperProvider = stringHelper;
   }

   @Override
   public SnackBarHelper get() {
      // A StringHelper is fetched on every call, so whether two SnackBarHelpers share one depends
      // only on what that provider returns.
      return provide(this.module, this.stringHelperProvider.get());
   }

   public static AppWrapperFactory create(ApplicationHelperModule module, Provider<StringHelper> stringHelper) {
      return new AppWrapperFactory(module, stringHelper);
   }

   public static SnackBarHelper provide(ApplicationHelperModule instance, StringHelper stringHelper) {
       // A null SnackBarHelper from the module becomes a NullPointerException here.
       return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSnackBarHelper(stringHelper));
   }
}
