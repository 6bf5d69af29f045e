package com.evtetec.abcnews.update.injection;

import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdateCallbackFactory implements Factory<Function0<Unit>> {
    /**
     * The Function0 comes from the module's default navigation for the given subcomponent. It is
     * returned without being invoked.
     */
    public static Function0<Unit> provideUpdateCallback(UpdateNavigationModule instance,
                                                      NavigationSubcomponent2 navigationSubcomponent2) {
        return Preconditions.checkNotNullFromProvides(instance.provideDefaultNavigation(navigationSubcomponent2));
    }
}
