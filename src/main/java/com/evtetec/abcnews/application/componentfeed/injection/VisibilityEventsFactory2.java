/*
 * Supplies a VisibilityTracker straight from
 * VisibilityEventsInjectionModule.provideVisibilityEvents, which takes no inputs, calling the
 * module again on each get().
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker;

import dagger.internal.Factory;

public final class VisibilityEventsFactory2 implements Factory<VisibilityTracker> {
    private final VisibilityEventsInjectionModule module;

    public VisibilityEventsFactory2(VisibilityEventsInjectionModule module) {
        this.module = module;
    }

    public static VisibilityEventsFactory2 create(VisibilityEventsInjectionModule module) {
        return new VisibilityEventsFactory2(module);
    }

    public static VisibilityTracker provideVisibilityEvents(VisibilityEventsInjectionModule module) {
        // Unlike the other factories, no checkNotNullFromProvides wraps this call. Whatever the
        // module returns, null included, is passed to the caller unchanged.
        return module.provideVisibilityEvents();
    }

    @Override
    public VisibilityTracker get() {
        return provideVisibilityEvents(module);
    }
}
