/*
 * Injects an EntityLayoutActivity from the LayoutComponent passed to the constructor, so every
 * injectMembers call reuses that same component.
 */
package com.evtetec.cuento.entity.layout;

import com.evtetec.cuento.entity.layout.injection.LayoutComponent;

import dagger.MembersInjector;

public final class LayoutViewMembersInjector implements MembersInjector<EntityLayoutActivity> {

    private final LayoutComponent component;

    public LayoutViewMembersInjector(LayoutComponent component) {
        this.component = component;
    }

    @Override
    public void injectMembers(EntityLayoutActivity instance) {
        injectFields(instance, component);
    }

    /**
     * Calls injectDependencies before injectLayoutDependencies. Being static, it lets callers
     * inject an activity without keeping an injector instance.
     */
    public static void injectFields(EntityLayoutActivity activity, LayoutComponent component) {
        activity.injectDependencies(component);
        activity.injectLayoutDependencies(component);
    }

}
