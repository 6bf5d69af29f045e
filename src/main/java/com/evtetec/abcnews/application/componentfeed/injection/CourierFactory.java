package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.cuento.entity.layout.injection.LayoutComponent;
import com.evtetec.prism.ui.telemetry.GroupContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the EventChainNode that ComponentFeedViewFactory takes as its event chain. The module
 * builds it from the layout component and a GroupContextBuilder, the type TelemetryFactory2
 * yields.
 */
public final class CourierFactory implements Factory<EventChainNode> {
  private final TelemetryCourierModule module;

  private final Provider<LayoutComponent> layoutComponentProvider;

  private final Provider<GroupContext.GroupContextBuilder> groupContextBuilderProvider;

  public CourierFactory(TelemetryCourierModule module,
      Provider<LayoutComponent> layoutComponentProvider,
      Provider<GroupContext.GroupContextBuilder> groupContextBuilderProvider) {
    this.module = module;
    this.layoutComponentProvider = layoutComponentProvider;
    this.groupContextBuilderProvider = groupContextBuilderProvider;
  }

  public static CourierFactory create(TelemetryCourierModule module,
      Provider<LayoutComponent> layoutComponentProvider,
      Provider<GroupContext.GroupContextBuilder> groupContextBuilderProvider) {
    return new CourierFactory(module, layoutComponentProvider, groupContextBuilderProvider);
  }

  public static EventChainNode provideCourier(TelemetryCourierModule module,
      LayoutComponent layoutComponent, GroupContext.GroupContextBuilder groupContextBuilder) {
    return Preconditions.checkNotNullFromProvides(module.createCourier(layoutComponent, groupContextBuilder));
  }

  @Override
  public EventChainNode get() {
    // The layout component is resolved before the builder. Both providers are asked on every call,
    // so reuse of the builder depends on how it is scoped.
    return provideCourier(module, layoutComponentProvider.get(), groupContextBuilderProvider.get());
  }
}
