/*
 * Builds the ExtendedPlayerLayoutLoader from the configuration component and the ExtendedPlayerApi
 * through the ApiServiceModule. Only the static method is usable because the class is abstract,
 * and a null loader throws NullPointerException.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.extendedplayer.layout.ExtendedPlayerLayoutLoader;
import com.evtetec.api.unison.ExtendedPlayerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ExtendedPlayerLayoutFactory implements Factory<ExtendedPlayerLayoutLoader> {
  public static ExtendedPlayerLayoutLoader provideExtendedPlayerLayout(ApiServiceModule instance,
      ConfigurationComponent layoutContext, ExtendedPlayerApi extendedPlayerApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideExtendedPlayerLayout(layoutContext, extendedPlayerApi));
  }
}
