/*
 * Injects a LayoutFragment from the LayoutComponent fixed at construction by handing that
 * component to the fragment's injectSystemEventInterceptor.
 */
package com.evtetec.cuento.entity.layout;

import com.evtetec.cuento.entity.layout.injection.LayoutComponent;

import dagger.MembersInjector;

public final class LayoutViewModelMembersInjector implements MembersInjector<LayoutFragment> {

    private final LayoutComponent component;

    public LayoutViewModelMembersInjector(LayoutComponent component) {
        this.component = component;
    }

    @Override
    public void injectMembers(LayoutFragment instance) {
        injectFields(instance, component);
    }

    /**
     * Static entry point, so a fragment can be injected from any component without building an
     * injector first.
     */
    public static void injectFields(LayoutFragment fragment, LayoutComponent component) {
        fragment.injectSystemEventInterceptor(component);
    }

}
