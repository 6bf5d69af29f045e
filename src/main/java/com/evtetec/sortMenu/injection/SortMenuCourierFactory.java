/*
 * Exposes the EventChainNode returned by SortMenuDependencies.getCourier as a binding. get asks
 * the dependencies object again on each call and throws NullPointerException if it returns null.
 */
package com.evtetec.sortMenu.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortMenuCourierFactory implements Factory<EventChainNode> {
    /**
     * Held as the dependencies instance itself rather than a Provider, so every call queries the
     * same object.
     */
    private final SortMenuDependencies module;

    public SortMenuCourierFactory(SortMenuDependencies sortMenuDependencies) {
        this.module = sortMenuDependencies;
    }

    public static SortMenuCourierFactory create(SortMenuDependencies sortMenuDependencies) {
        return new SortMenuCourierFactory(sortMenuDependencies);
    }

    public static EventChainNode provideCourier(SortMenuDependencies sortMenuDependencies) {
        return Preconditions.checkNotNullFromProvides(sortMenuDependencies.getCourier());
    }

    @Override
    public EventChainNode get() {
        return provideCourier(this.module);
    }
}
