/*
 * Creates the SideEffectHandler that FullscreenScreenModule.createRouter builds around an
 * ActivityHelper. get() resolves the helper on each call and forwards it through the static
 * provideStore, which returns the handler or throws NullPointerException when the module yields
 * null.
 */
package com.evtetec.media.audio.fullscreen.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.mvi.SideEffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideStoreFactory implements Factory<SideEffectHandler> {
  private final FullscreenScreenModule component;

  /**
   * ProvideFullscreenPresenterFactory also consumes the ActivityHelper type.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  public ProvideStoreFactory(FullscreenScreenModule component,
      Provider<ActivityHelper> activityHelperProvider) {
    this.component = component;
    this.activityHelperProvider = activityHelperProvider;
  }

  public static ProvideStoreFactory create(FullscreenScreenModule component,
      Provider<ActivityHelper> activityHelperProvider) {
    return new ProvideStoreFactory(component, activityHelperProvider);
  }

  /**
   * Only the returned handler is null-checked; a null activityHelper is passed to createRouter as
   * it is.
   */
  public static SideEffectHandler provideStore(FullscreenScreenModule instance,
      ActivityHelper activityHelper) {
    return Preconditions.checkNotNullFromProvides(instance.createRouter(activityHelper));
  }

  @Override
  public SideEffectHandler get() {
    return provideStore(component, activityHelperProvider.get());
  }
}
