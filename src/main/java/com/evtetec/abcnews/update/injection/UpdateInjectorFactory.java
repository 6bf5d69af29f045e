package com.evtetec.abcnews.update.injection;

import com.evtetec.libupdate.injection.UpdateNavigationConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdateInjectorFactory implements Factory<UpdateNavigationConfig>  {
    /**
     * updateIcon is forwarded unchanged. No range or validity check happens here, so any int
     * reaches the module.
     */
    public static UpdateNavigationConfig provideUpdateInjector(UpdateNavigationModule instance,
                                                                         Function0<Unit> updateCallback, int updateIcon) {
        return Preconditions.checkNotNullFromProvides(instance.provideUpdateNavigationConfig(updateCallback, updateIcon));
    }
}
