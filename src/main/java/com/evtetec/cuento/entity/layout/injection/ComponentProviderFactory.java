/*
 * Builds a LayoutComponent as a Dagger factory by passing an EntityLayoutDependencies host to
 * LayoutComponentProvider.createLayoutComponent. get() asks hostProvider for a host on each call
 * and delegates to the static provideComponent, so this class caches no component.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.EntityLayoutDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComponentProviderFactory implements Factory<LayoutComponent> {
    private final LayoutComponentProvider module;
    private final Provider<EntityLayoutDependencies> hostProvider;

    public ComponentProviderFactory(LayoutComponentProvider module, Provider<EntityLayoutDependencies> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    public static LayoutComponent provideComponent(LayoutComponentProvider module, EntityLayoutDependencies host) {
        // checkNotNullFromProvides throws NullPointerException when createLayoutComponent returns
        // null, so a null component never reaches injection.
        return Preconditions.checkNotNullFromProvides(module.createLayoutComponent(host));
    }

    public static ComponentProviderFactory create(LayoutComponentProvider module, Provider<EntityLayoutDependencies> hostProvider) {
        return new ComponentProviderFactory(module, hostProvider);
    }

    @Override
    public LayoutComponent get() {
        return provideComponent(module, hostProvider.get());
    }
}
