/*
 * Dagger factory that gets an ActionLabeler from LayoutModule.providePersonalizationMessaging,
 * passing it the StringHelper resolved from appHelperProvider. LayoutFactory's
 * personalizationProvider takes the same ActionLabeler type.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalizationFactory implements Factory<ActionLabeler> {
   private final LayoutModule module;

   private final javax.inject.Provider<StringHelper> appHelperProvider;

   public PersonalizationFactory(LayoutModule module,
       javax.inject.Provider<StringHelper> appHelperProvider) {
     this.module = module;

     this.appHelperProvider = appHelperProvider;
   }

   public static PersonalizationFactory create(LayoutModule module,
       javax.inject.Provider<StringHelper> appHelperProvider) {
     return new PersonalizationFactory(module, appHelperProvider);
   }

   public static ActionLabeler proxyProvidePersonalization(LayoutModule instance,
       StringHelper appHelper) {
     // A null ActionLabeler from the module throws NullPointerException here.
     return Preconditions.checkNotNullFromProvides(instance.providePersonalizationMessaging(appHelper));
   }

  @Override
   public ActionLabeler get() {
     // The StringHelper is fetched on every call, just before the module runs.
     return proxyProvidePersonalization(module, appHelperProvider.get());
   }
}
