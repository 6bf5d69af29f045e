/*
 * Creates the PrefetchingAdapter of Component and ComponentAction by resolving a
 * ComponentDiffCallback and passing it to EntityViewModule.providePagedAdapter. The callback has
 * the type PinwheelProvider supplies, and the adapter has the type EntityViewFactory consumes. As
 * a result, these three factories can form a chain from callback to adapter to view.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.pinwheel.ComponentDiffCallback;
import com.evtetec.pinwheel.v2.PrefetchingAdapter;
import com.evtetec.prism.card.Component;
import com.evtetec.prism.card.ComponentAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinwheelAdapterProvider implements Factory<PrefetchingAdapter<Component<?>, ComponentAction>> {
    private final EntityViewModule module;
    /**
     * Resolved on each get() call, so every adapter built here receives whatever callback instance
     * the provider returns at that moment.
     */
    private final javax.inject.Provider<ComponentDiffCallback> diffUtilCallbackProvider;

    public PinwheelAdapterProvider(EntityViewModule entityViewModule, javax.inject.Provider<ComponentDiffCallback> diffUtilCallbackProvider) {
        this.module = entityViewModule;
        this.diffUtilCallbackProvider = diffUtilCallbackProvider;
    }

    public static PinwheelAdapterProvider create(EntityViewModule entityViewModule, javax.inject.Provider<ComponentDiffCallback> diffUtilCallbackProvider) {
        return new PinwheelAdapterProvider(entityViewModule, diffUtilCallbackProvider);
    }

    /**
     * Dagger's precondition check throws NullPointerException if the module returns a null
     * adapter.
     */
    public static PrefetchingAdapter<Component<?>, ComponentAction> providePinwheelAdapter(EntityViewModule entityViewModule, ComponentDiffCallback componentDiffCallback) {
        return Preconditions.checkNotNullFromProvides(entityViewModule.providePagedAdapter(componentDiffCallback));
    }

    @Override
    public PrefetchingAdapter<Component<?>, ComponentAction> get() {
        return providePinwheelAdapter(this.module, this.diffUtilCallbackProvider.get());
    }
}
