/*
 * Supplies the RecyclerLayoutApplier that EntitySelectionDependencies returns from
 * getRecyclerViewStylist and checks it for null on every get(). EntitySelectionViewFactory takes
 * this type as its groupRecyclerViewStylist input.
 */
package com.evtetec.entityselection.injection;

import com.evtetec.prism.cards.ui.layoutmanager.RecyclerLayoutApplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutManagerProvider implements Factory<RecyclerLayoutApplier> {
  private final EntitySelectionDependencies module;

  public LayoutManagerProvider(EntitySelectionDependencies module) {
    this.module = module;
  }

  @Override
  public RecyclerLayoutApplier get() {
    return proxyProvideLayoutManager(module);
  }

  public static LayoutManagerProvider create(EntitySelectionDependencies module) {
    return new LayoutManagerProvider(module);
  }

  public static RecyclerLayoutApplier proxyProvideLayoutManager(
      EntitySelectionDependencies instance) {
    // A null from getRecyclerViewStylist surfaces here as NullPointerException rather than being
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.getRecyclerViewStylist());
  }
}
