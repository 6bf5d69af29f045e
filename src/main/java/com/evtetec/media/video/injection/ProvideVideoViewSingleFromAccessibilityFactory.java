/*
 * Exposes an Observable of PlayerIntent values built by VideoInjection.accessibilityIntents from
 * an AccessibilityManager. get() resolves the manager, and the static method rejects a null
 * Observable with NullPointerException. Each get() calls the module again rather than reusing an
 * earlier Observable.
 */
package com.evtetec.media.video.injection;

import android.view.accessibility.AccessibilityManager;

import com.evtetec.media.video.view.PlayerIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ProvideVideoViewSingleFromAccessibilityFactory implements Factory<Observable<PlayerIntent>> {
  private final VideoInjection module;

  private final Provider<AccessibilityManager> accessibilityManagerProvider;

  public ProvideVideoViewSingleFromAccessibilityFactory(VideoInjection module, Provider<AccessibilityManager> accessibilityManagerProvider) {
    this.module = module;
    this.accessibilityManagerProvider = accessibilityManagerProvider;
  }

  public static ProvideVideoViewSingleFromAccessibilityFactory create(VideoInjection module, Provider<AccessibilityManager> accessibilityManagerProvider) {
    return new ProvideVideoViewSingleFromAccessibilityFactory(module, accessibilityManagerProvider);
  }

  /**
   * Only the Observable reference is null-checked; the PlayerIntent items it emits are not
   * inspected here.
   */
  public static Observable<PlayerIntent> accessibilityIntents(VideoInjection instance, AccessibilityManager accessibilityManager) {
    return Preconditions.checkNotNullFromProvides(instance.accessibilityIntents(accessibilityManager));
  }

  @Override
  public Observable<PlayerIntent> get() {
    return accessibilityIntents(module, accessibilityManagerProvider.get());
  }
}
