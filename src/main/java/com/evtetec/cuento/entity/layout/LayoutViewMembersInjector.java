package com.evtetec.cuento.entity.layout;

import com.evtetec.cuento.entity.layout.injection.LayoutComponent;

import dagger.MembersInjector;

public final class LayoutViewMembersInjector implements MembersInjector<EntityLayoutActivity> {

    /**
     * Delegates to the activity's injectDependencies with the given component; a null activity
     * throws NullPointerException.
     */
    public static void injectFields(EntityLayoutActivity activity, LayoutComponent component) {
        activity.injectDependencies(component);
        activity.injectLayoutDependencies(component);
    }

}
