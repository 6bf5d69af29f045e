/*
 * Creates the BootstrapSplashView for the bootstrap screen from an Intent, SplashAnimationEvents,
 * a SavedStateRegistry and an error-handling Function2, all resolved from providers when get()
 * runs. BootstrapViewProvider.createBootstrapView receives them in that order and must return a
 * non-null view; otherwise NullPointerException is thrown. Because every input is read on each
 * call, each get() passes the current Intent and registry rather than ones captured at
 * construction.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import android.content.Intent;

import androidx.savedstate.SavedStateRegistry;

import com.evtetec.bootstrap.activity.bootstrap.SplashAnimationEvents;
import com.evtetec.bootstrap.activity.bootstrap.view.BootstrapSplashView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BootstrapViewFactory implements Factory<BootstrapSplashView> {
  private final BootstrapViewProvider module;

  private final Provider<Intent> intentProvider;

  private final Provider<SplashAnimationEvents> splashAnimationEventsProvider;

  /**
   * Resolved on each call and passed straight through; this factory does not register or consume
   * anything on the registry itself.
   */
  private final Provider<SavedStateRegistry> savedStateRegistryProvider;

  /**
   * A Function2 that takes a String and a Throwable and returns Unit. It is forwarded to
   * createBootstrapView and not called here.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  public BootstrapViewFactory(
      BootstrapViewProvider module,
      Provider<Intent> intentProvider,
      Provider<SplashAnimationEvents> splashAnimationEventsProvider,
      Provider<SavedStateRegistry> savedStateRegistryProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
    this.module = module;
    this.intentProvider = intentProvider;
    this.splashAnimationEventsProvider = splashAnimationEventsProvider;
    this.savedStateRegistryProvider = savedStateRegistryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public BootstrapSplashView get() {
    return proxyProvideView(
        module,
        intentProvider.get(),
        splashAnimationEventsProvider.get(),
        savedStateRegistryProvider.get(),
        errorHandlerProvider.get());
  }

  public static BootstrapViewFactory create(
      BootstrapViewProvider module,
      Provider<Intent> intentProvider,
      Provider<SplashAnimationEvents> splashAnimationEventsProvider,
      Provider<SavedStateRegistry> savedStateRegistryProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
    return new BootstrapViewFactory(
        module,
        intentProvider,
        splashAnimationEventsProvider,
        savedStateRegistryProvider,
        errorHandlerProvider);
  }

  public static BootstrapSplashView proxyProvideView(
      BootstrapViewProvider instance,
      Intent intent,
      SplashAnimationEvents splashAnimationEvents,
      SavedStateRegistry savedStateRegistry,
      Function2<String, Throwable, Unit> errorHandler) {
    // Only the returned view is null-checked; the four inputs reach createBootstrapView unchecked.
    return Preconditions.checkNotNullFromProvides(
        instance.createBootstrapView(intent, splashAnimationEvents, savedStateRegistry, errorHandler));
  }
}
