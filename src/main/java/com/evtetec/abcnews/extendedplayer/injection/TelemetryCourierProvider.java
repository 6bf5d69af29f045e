/*
 * Builds a telemetry EventChainNode from a LayoutComponent and a GroupContext.GroupContextBuilder
 * via ExtendedPlayerTelemetryModule's provideCourier. TelemetryProvider supplies a builder of this
 * type from the same module type's provideGroupContextBuilder. Both inputs stay behind Providers
 * until get() resolves them and calls the static provideCourier, which generated code can also
 * call directly.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.cuento.entity.layout.injection.LayoutComponent;
import com.evtetec.prism.ui.telemetry.GroupContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TelemetryCourierProvider implements Factory<EventChainNode> {
    /**
     * The telemetry module, stored under the field name component.
     */
    private final ExtendedPlayerTelemetryModule component;
    private final Provider<LayoutComponent> layoutProvider;
    private final Provider<GroupContext.GroupContextBuilder> telemetryProvider;

    public TelemetryCourierProvider(ExtendedPlayerTelemetryModule extendedPlayerTelemetryModule, Provider<LayoutComponent> layoutProvider, Provider<GroupContext.GroupContextBuilder> telemetryProvider) {
        this.component = extendedPlayerTelemetryModule;
        this.layoutProvider = layoutProvider;
        this.telemetryProvider = telemetryProvider;
    }

    public static TelemetryCourierProvider create(ExtendedPlayerTelemetryModule extendedPlayerTelemetryModule, Provider<LayoutComponent> layoutProvider, Provider<GroupContext.GroupContextBuilder> telemetryProvider) {
        return new TelemetryCourierProvider(extendedPlayerTelemetryModule, layoutProvider, telemetryProvider);
    }

    public static EventChainNode provideCourier(ExtendedPlayerTelemetryModule extendedPlayerTelemetryModule, LayoutComponent layoutComponent, GroupContext.GroupContextBuilder groupContextBuilder) {
        // A null courier throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(extendedPlayerTelemetryModule.provideCourier(layoutComponent, groupContextBuilder));
    }

    @Override // javax.inject.Provider
    public EventChainNode get() {
        // The layout is resolved before the group-context builder, matching provideCourier's
        // parameter order.
        return provideCourier(this.component, this.layoutProvider.get(), this.telemetryProvider.get());
    }
}
