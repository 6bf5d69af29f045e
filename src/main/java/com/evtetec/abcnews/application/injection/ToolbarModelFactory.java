/*
 * Produces ShareApplicationData via AppModule.provideToolbarModel, using a StringHelper fetched
 * from its provider whenever get() runs.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.helper.app.StringHelper;
import com.solrotix.model.toolbar.ShareApplicationData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ToolbarModelFactory implements Factory<ShareApplicationData> {
  private final AppModule module;

  private final Provider<StringHelper> stringHelperProvider;

  public ToolbarModelFactory(AppModule module, Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
  }

  public static ToolbarModelFactory create(AppModule module,
      Provider<StringHelper> stringHelperProvider) {
    return new ToolbarModelFactory(module, stringHelperProvider);
  }

  public static ShareApplicationData proxyProvideToolbarModel(AppModule instance,
      StringHelper stringHelper) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideToolbarModel(stringHelper));
  }

  @Override
  public ShareApplicationData get() {
    // The helper is resolved per call, and the factory caches nothing.
    return proxyProvideToolbarModel(module, stringHelperProvider.get());
  }
}
