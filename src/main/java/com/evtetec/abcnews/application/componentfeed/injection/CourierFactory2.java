/*
 * Produces the EventChainNode by passing a LayoutComponent and a GroupContextBuilder to
 * TelemetryModule.provideCourier. get() resolves both providers and defers to the static
 * provideCourier, and each call returns the module's fresh result.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.cuento.entity.layout.injection.LayoutComponent;
import com.evtetec.prism.ui.telemetry.GroupContext.GroupContextBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourierFactory2 implements Factory<EventChainNode> {
  private final TelemetryModule module;

  private final Provider<LayoutComponent> layoutProvider;

  /**
   * Supplies the GroupContextBuilder, which is forwarded as the second argument.
   */
  private final Provider<GroupContextBuilder> groupContextBuilder;

  public CourierFactory2(TelemetryModule module, Provider<LayoutComponent> layoutProvider,
      Provider<GroupContextBuilder> groupContextBuilder) {
    this.module = module;
    this.layoutProvider = layoutProvider;
    this.groupContextBuilder = groupContextBuilder;
  }

  public static CourierFactory2 create(TelemetryModule module,
      Provider<LayoutComponent> layoutProvider,
      Provider<GroupContextBuilder> groupContextBuilder) {
    return new CourierFactory2(module, layoutProvider, groupContextBuilder);
  }

  public static EventChainNode provideCourier(TelemetryModule module,
      LayoutComponent entityLayoutMviComponent, GroupContextBuilder groupContextBuilder) {
    // The parameter entityLayoutMviComponent is the resolved LayoutComponent from layoutProvider.
    // If the module returns null, a NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(module.provideCourier(entityLayoutMviComponent, groupContextBuilder));
  }

  @Override
  public EventChainNode get() {
    // The LayoutComponent is resolved before the GroupContextBuilder, and neither value is kept
    // after the call.
    return provideCourier(module, layoutProvider.get(), groupContextBuilder.get());
  }
}
