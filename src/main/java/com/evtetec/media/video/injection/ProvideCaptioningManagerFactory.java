/*
 * Supplies a CaptioningManager by resolving an Activity and passing it to
 * VideoInjection.getCaptioningManager, which rejects a null result with NullPointerException. Only
 * the module and the Activity provider are held and no result is cached, so each get() asks the
 * module again.
 */
package com.evtetec.media.video.injection;

import android.app.Activity;
import android.view.accessibility.CaptioningManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCaptioningManagerFactory implements Factory<CaptioningManager> {
  private final VideoInjection module;

  /**
   * Resolved afresh on every get() call rather than captured at construction.
   */
  private final Provider<Activity> activityProvider;

  public ProvideCaptioningManagerFactory(VideoInjection module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ProvideCaptioningManagerFactory create(VideoInjection module, Provider<Activity> activityProvider) {
    return new ProvideCaptioningManagerFactory(module, activityProvider);
  }

  public static CaptioningManager getCaptioningManager(VideoInjection instance, Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.getCaptioningManager(activity));
  }

  @Override
  public CaptioningManager get() {
    return getCaptioningManager(module, activityProvider.get());
  }
}
