/*
 * Wraps AppModule.provideRelay so the relay can be obtained either statically or through get(). It
 * needs no other inputs, and every get() asks the module again rather than holding an instance
 * itself.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.componentfeed.viewmodel.repository.Trigger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the relay that carries Trigger.TriggerEvent values, obtained from the
 * module.
 */
public final class ComponentRelayFactory implements Factory<com.jakewharton.rxrelay2.PublishRelay<Trigger.TriggerEvent>> {
    private final AppModule module;

    public ComponentRelayFactory(AppModule module) {
        this.module = module;
    }

    public static ComponentRelayFactory create(AppModule module) {
        return new ComponentRelayFactory(module);
    }

    public static com.jakewharton.rxrelay2.PublishRelay<Trigger.TriggerEvent> provideComponentRelay(AppModule module) {
        // A null relay from the module fails fast here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideRelay());
    }

    @Override
    public com.jakewharton.rxrelay2.PublishRelay<Trigger.TriggerEvent> get() {
        return provideComponentRelay(module);
    }
}
