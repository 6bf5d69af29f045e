/*
 * Wraps CommercePreferenceModule.provideCommercePreferences, turning an Application into a
 * PreferenceStore. The class is abstract with only a static method, so callers pass the
 * Application themselves, and a null result throws.
 */
package com.evtetec.abcnews.application.injection.service;

import android.app.Application;

import com.evtetec.helper.app.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AppHelperFactory implements Factory<PreferenceStore> {
    public static PreferenceStore provideAppHelper(CommercePreferenceModule instance, Application application) {
        return Preconditions.checkNotNullFromProvides(instance.provideCommercePreferences(application));
    }
}
