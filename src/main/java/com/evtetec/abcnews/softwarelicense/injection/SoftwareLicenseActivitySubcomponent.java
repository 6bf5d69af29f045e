/*
 * Builds the member injector for a SoftwareLicenseActivity from its theme configuration
 * (SoftwareLicenseProvider), SoftwareLicenseInjector and the shared activity helpers, one injector
 * per activity instance through Builder.
 */
package com.evtetec.abcnews.softwarelicense.injection;

import androidx.activity.ComponentActivity;

import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.softwarelicense.injection.SoftwareLicenseInjector;
import com.evtetec.softwarelicense.view.SoftwareLicenseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {
    SoftwareLicenseActivitySubcomponent.ActivityModule.class,
    SoftwareLicenseProvider.class,
    SoftwareLicenseInjector.class,
    ActivityHelperModule.class
})
public interface SoftwareLicenseActivitySubcomponent extends AndroidInjector<SoftwareLicenseActivity> {

    // AndroidInjector.Factory receives the activity instance, which becomes the
    // SoftwareLicenseActivity binding inside this subcomponent and backs ActivityModule's
    // ComponentActivity alias.
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SoftwareLicenseActivity> {
    }

    /**
     * The activity under the type the helper module asks for.
     */
    @Module
    abstract class ActivityModule {
        @Binds
        abstract ComponentActivity bindComponentActivity(SoftwareLicenseActivity activity);
    }
}
