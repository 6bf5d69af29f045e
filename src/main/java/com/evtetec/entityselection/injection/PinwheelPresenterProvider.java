package com.evtetec.entityselection.injection;

import com.evtetec.pinwheel.ComponentDiffCallback;
import com.evtetec.pinwheel.v2.PinwheelAdapter;
import com.evtetec.prism.card.Component;
import com.evtetec.prism.card.ComponentAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PinwheelPresenterProvider implements Factory<PinwheelAdapter<Component<?>, ComponentAction>> {
  private final EntitySelectionProvidersModule module;

  private final Provider<ComponentDiffCallback> pinwheelProvider;

  public PinwheelPresenterProvider(EntitySelectionProvidersModule module,
      Provider<ComponentDiffCallback> pinwheelProvider) {
    this.module = module;
    this.pinwheelProvider = pinwheelProvider;
  }

  /**
   * The diff callback is requested on each get(), so every adapter is built with whatever
   * pinwheelProvider yields at that moment.
   */
  @Override
  public PinwheelAdapter<Component<?>, ComponentAction> get() {
    return proxyProvidePresenter(module, pinwheelProvider.get());
  }

  public static PinwheelPresenterProvider create(EntitySelectionProvidersModule module,
      Provider<ComponentDiffCallback> pinwheelProvider) {
    return new PinwheelPresenterProvider(module, pinwheelProvider);
  }

  /**
   * Use this static path when the callback is already at hand. A null adapter from
   * createPinwheelAdapter throws NullPointerException.
   */
  public static PinwheelAdapter<Component<?>, ComponentAction> proxyProvidePresenter(
      EntitySelectionProvidersModule instance, ComponentDiffCallback pinwheelProvider) {
    return Preconditions.checkNotNullFromProvides(instance.createPinwheelAdapter(pinwheelProvider));
  }
}
