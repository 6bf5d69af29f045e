/*
 * Builds the PrefetchingAdapter that renders Component cards and emits ComponentAction values, by
 * passing a resolved ComponentDiffCallback into SearchViewModule.createPinwheelPagedAdapter. The
 * callback provider is resolved once per get() call, so each request for an adapter also requests
 * a callback. The static provideCardAdapter does the work and rejects a null adapter.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.pinwheel.ComponentDiffCallback;
import com.evtetec.pinwheel.v2.PrefetchingAdapter;
import com.evtetec.prism.card.Component;
import com.evtetec.prism.card.ComponentAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CardAdapterFactory implements Factory<PrefetchingAdapter<Component<?>, ComponentAction>> {
  private final SearchViewModule module;

  /**
   * Resolved lazily: the constructor only stores the provider, and get() is what calls it.
   */
  private final Provider<ComponentDiffCallback> diffUtilCallback;

  public CardAdapterFactory(SearchViewModule module, Provider<ComponentDiffCallback> diffUtilCallback) {
    this.module = module;
    this.diffUtilCallback = diffUtilCallback;
  }

  @Override
  public PrefetchingAdapter<Component<?>, ComponentAction> get() {
    return provideCardAdapter(module, diffUtilCallback.get());
  }

  public static CardAdapterFactory create(SearchViewModule module,
      Provider<ComponentDiffCallback> diffUtilCallback) {
    return new CardAdapterFactory(module, diffUtilCallback);
  }

  public static PrefetchingAdapter<Component<?>, ComponentAction> provideCardAdapter(
      SearchViewModule instance, ComponentDiffCallback diffUtilCallback) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createPinwheelPagedAdapter(diffUtilCallback));
  }
}
