package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.NoArgsFragmentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationHandlerFactory implements Factory<NoArgsFragmentFactory> {
    /**
     * Callers pass the module. If provideBackStack returns null, this throws NullPointerException.
     */
    public static NoArgsFragmentFactory provideBackStack(NavigationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideBackStack());
    }

    // Holds no module instance, so only the static provider above can supply a value.
    @Override
    public NoArgsFragmentFactory get() {
        throw new UnsupportedOperationException();
    }
}
