/*
 * Dagger factory that hands out the FeatureContext.Builder made by
 * ExtendedPlayerModule.createFeatureContextBuilder. get() goes through the static proxy, so
 * generated components and this instance use the same path.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsConfigFactory implements Factory<FeatureContext.Builder> {
   private final ExtendedPlayerModule module;

   public AnalyticsConfigFactory(ExtendedPlayerModule module) {
     this.module = module;
   }

   public static AnalyticsConfigFactory create(ExtendedPlayerModule module) {
     return new AnalyticsConfigFactory(module);
   }

   public static FeatureContext.Builder proxyProvideAnalyticsConfig(ExtendedPlayerModule instance) {
     // A null builder from the module makes checkNotNullFromProvides throw NullPointerException
     // instead of being injected.
     return Preconditions.checkNotNullFromProvides(instance.createFeatureContextBuilder());
   }

  @Override
   public FeatureContext.Builder get() {
     return proxyProvideAnalyticsConfig(module);
   }
}
