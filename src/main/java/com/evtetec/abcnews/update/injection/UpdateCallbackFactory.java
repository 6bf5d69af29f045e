/*
 * Supplies the Kotlin no-argument callback (Function0<Unit>) that
 * UpdateNavigationModule.provideDefaultNavigation builds from the NavigationSubcomponent2. get
 * resolves the navigation subcomponent first and then calls the module, so a new callback is
 * requested on every get. A null callback throws NullPointerException from
 * checkNotNullFromProvides.
 */
package com.evtetec.abcnews.update.injection;

import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdateCallbackFactory implements Factory<Function0<Unit>> {
    private final UpdateNavigationModule instance;
    /**
     * Kept as a Provider so the navigation subcomponent is resolved only when a callback is
     * requested.
     */
    private final Provider<NavigationSubcomponent2> navigationSubcomponent2Provider;

    public UpdateCallbackFactory(UpdateNavigationModule instance, Provider<NavigationSubcomponent2> navigationSubcomponent2Provider) {
        this.instance = instance;
        this.navigationSubcomponent2Provider = navigationSubcomponent2Provider;
    }

    public static UpdateCallbackFactory create(UpdateNavigationModule instance, Provider<NavigationSubcomponent2> navigationSubcomponent2Provider) {
        return new UpdateCallbackFactory(instance, navigationSubcomponent2Provider);
    }

    public static Function0<Unit> provideUpdateCallback(UpdateNavigationModule instance,
                                                      NavigationSubcomponent2 navigationSubcomponent2) {
        return Preconditions.checkNotNullFromProvides(instance.provideDefaultNavigation(navigationSubcomponent2));
    }

    @Override
    public Function0<Unit> get() {
        return provideUpdateCallback(this.instance, this.navigationSubcomponent2Provider.get());
    }
}
