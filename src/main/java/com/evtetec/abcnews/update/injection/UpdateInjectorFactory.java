/*
 * Assembles the update screen's UpdateNavigationConfig through
 * UpdateNavigationModule.provideUpdateNavigationConfig. Its inputs are a Function0<Unit> callback,
 * the type UpdateCallbackFactory supplies, and an Integer icon value. get resolves the callback
 * before the icon and calls the module again each time.
 */
package com.evtetec.abcnews.update.injection;

import com.evtetec.libupdate.injection.UpdateNavigationConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdateInjectorFactory implements Factory<UpdateNavigationConfig>  {
    private final UpdateNavigationModule instance;
    private final Provider<Function0<Unit>> updateCallbackProvider;
    /**
     * Provides a boxed Integer but provideUpdateInjector takes an int, so get unboxes it: a null
     * from this Provider throws NullPointerException before the module is called.
     */
    private final Provider<Integer> updateIconProvider;

    public UpdateInjectorFactory(UpdateNavigationModule instance, Provider<Function0<Unit>> updateCallbackProvider, Provider<Integer> updateIconProvider) {
        this.instance = instance;
        this.updateCallbackProvider = updateCallbackProvider;
        this.updateIconProvider = updateIconProvider;
    }

    public static UpdateInjectorFactory create(UpdateNavigationModule instance, Provider<Function0<Unit>> updateCallbackProvider, Provider<Integer> updateIconProvider) {
        return new UpdateInjectorFactory(instance, updateCallbackProvider, updateIconProvider);
    }

    /**
     * A null config from the module is rejected with NullPointerException.
     */
    public static UpdateNavigationConfig provideUpdateInjector(UpdateNavigationModule instance,
                                                                         Function0<Unit> updateCallback, int updateIcon) {
        return Preconditions.checkNotNullFromProvides(instance.provideUpdateNavigationConfig(updateCallback, updateIcon));
    }

    @Override
    public UpdateNavigationConfig get() {
        return provideUpdateInjector(this.instance, this.updateCallbackProvider.get(), this.updateIconProvider.get());
    }
}
