/*
 * Creates a PinwheelAdapter over Component items and ComponentAction values by passing a
 * ComponentDiffCallback, resolved from diffUtilItemCallbackProvider, into
 * EntitySelectionProvidersModule.createPinwheelAdapter. The callback type is the one
 * PinwheelProvider produces, and the adapter type is what EntitySelectionViewFactory asks for.
 * Each get() calls the module again, and only the returned adapter is null-checked.
 */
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

  /**
   * Resolved lazily, so a null provider here fails only when get() runs.
   */
  private final Provider<ComponentDiffCallback> diffUtilItemCallbackProvider;

  public PinwheelPresenterProvider(EntitySelectionProvidersModule module,
      Provider<ComponentDiffCallback> diffUtilItemCallbackProvider) {
    this.module = module;
    this.diffUtilItemCallbackProvider = diffUtilItemCallbackProvider;
  }

  /**
   * The diff callback is requested on each get(), so every adapter is built with whatever
   * diffUtilItemCallbackProvider yields at that moment.
   */
  @Override
  public PinwheelAdapter<Component<?>, ComponentAction> get() {
    return proxyProvidePresenter(module, diffUtilItemCallbackProvider.get());
  }

  public static PinwheelPresenterProvider create(EntitySelectionProvidersModule module,
      Provider<ComponentDiffCallback> diffUtilItemCallbackProvider) {
    return new PinwheelPresenterProvider(module, diffUtilItemCallbackProvider);
  }

  public static PinwheelAdapter<Component<?>, ComponentAction> proxyProvidePresenter(
      EntitySelectionProvidersModule instance, ComponentDiffCallback diffUtilItemCallback) {
    // A null ComponentDiffCallback argument is not checked here and reaches createPinwheelAdapter
    // as it is.
    return Preconditions.checkNotNullFromProvides(instance.createPinwheelAdapter(diffUtilItemCallback));
  }
}
