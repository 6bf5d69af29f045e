package com.evtetec.dependencyinjection;

import com.evtetec.helper.app.SnackBarHelper;
import com.evtetec.helper.app.StringHelper;

import javax.inject.Provider;

/**
 * Supplies the SnackBarHelper that provideStringHelperWrapper builds around a StringHelper. It
 * depends on the StringHelper binding, not on the Application directly.
 */
public final class AppWrapperFactory implements dagger.internal.Factory<SnackBarHelper> {
   private final ApplicationHelperModule module;
   private final Provider<StringHelper> wrapperProvider;

   public AppWrapperFactory(ApplicationHelperModule module, Provider<StringHelper> wrapper) {
      this.module = module;
      this.wrapperProvider = wrapper;
   }

   @Override
   public SnackBarHelper get() {
      return provide(this.module, this.wrapperProvider.get());
   }

   public static AppWrapperFactory create(ApplicationHelperModule module, Provider<StringHelper> wrapper) {
      return new AppWrapperFactory(module, wrapper);
   }

   public static SnackBarHelper provide(ApplicationHelperModule instance, StringHelper wrapper) {
       return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStringHelperWrapper(wrapper));
   }
}
