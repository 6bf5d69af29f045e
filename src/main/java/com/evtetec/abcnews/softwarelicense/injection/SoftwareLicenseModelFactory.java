/*
 * Supplies the SoftwareLicenseThemeConfiguration by calling provideSoftwareLicense on the held
 * SoftwareLicenseProvider each time get runs, with no caching; a null result throws
 * NullPointerException.
 */
package com.evtetec.abcnews.softwarelicense.injection;

import com.evtetec.softwarelicense.model.SoftwareLicenseThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SoftwareLicenseModelFactory implements Factory<SoftwareLicenseThemeConfiguration> {
    private final SoftwareLicenseProvider instance;

    public SoftwareLicenseModelFactory(SoftwareLicenseProvider instance) {
        this.instance = instance;
    }

    public static SoftwareLicenseModelFactory create(SoftwareLicenseProvider instance) {
        return new SoftwareLicenseModelFactory(instance);
    }


    /**
     * Static counterpart that takes the module directly, so a component can call it without
     * creating this factory.
     */
    public static SoftwareLicenseThemeConfiguration provideSoftwareLicense(
            SoftwareLicenseProvider instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSoftwareLicense());
    }

    @Override
    public SoftwareLicenseThemeConfiguration get() {
        return provideSoftwareLicense(this.instance);
    }
}
