/*
 * Produces the FullscreenAudioView by handing four inputs to AudioPlayerModule.createPlayerHelper:
 * a SavedStateRegistry, an error callback taking a String and a Throwable, an ActivityHelper and
 * an EventChainNode courier. Each input has its own provider field. get() resolves all four in
 * parameter order on every call before the module runs, and a null view throws
 * NullPointerException.
 */
package com.evtetec.media.audio.fullscreen.injection;

import androidx.savedstate.SavedStateRegistry;

import com.evtetec.courier.EventChainNode;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.media.audio.fullscreen.view.FullscreenAudioView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProvideFullscreenPresenterFactory implements Factory<FullscreenAudioView> {
  private final AudioPlayerModule component;

  private final Provider<SavedStateRegistry> registryProvider;

  /**
   * This is a Kotlin function type; Java code calls it with invoke, passing a String and a
   * Throwable, and gets Unit back.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<EventChainNode> courierProvider;

  public ProvideFullscreenPresenterFactory(AudioPlayerModule component,
      Provider<SavedStateRegistry> registryProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<ActivityHelper> activityHelperProvider, Provider<EventChainNode> courierProvider) {
    this.component = component;
    this.registryProvider = registryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.courierProvider = courierProvider;
  }

  public static ProvideFullscreenPresenterFactory create(AudioPlayerModule component,
      Provider<SavedStateRegistry> registryProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<ActivityHelper> activityHelperProvider, Provider<EventChainNode> courierProvider) {
    return new ProvideFullscreenPresenterFactory(component, registryProvider, errorHandlerProvider,
        activityHelperProvider, courierProvider);
  }

  /**
   * Only the module's result is null-checked; the registry, handler, helper and courier are passed
   * through unchecked.
   */
  public static FullscreenAudioView provideFullscreenPresenter(AudioPlayerModule instance,
      SavedStateRegistry registry, Function2<String, Throwable, Unit> errorHandler,
      ActivityHelper activityHelper, EventChainNode courier) {
    return Preconditions.checkNotNullFromProvides(instance.createPlayerHelper(registry, errorHandler, activityHelper, courier));
  }

  @Override
  public FullscreenAudioView get() {
    // If any provider throws, construction stops before createPlayerHelper is called, and later
    // providers in the argument list are not resolved.
    return provideFullscreenPresenter(component, registryProvider.get(), errorHandlerProvider.get(), activityHelperProvider.get(), courierProvider.get());
  }
}
