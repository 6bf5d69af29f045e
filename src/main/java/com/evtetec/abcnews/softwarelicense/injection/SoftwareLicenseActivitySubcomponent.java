package com.evtetec.abcnews.softwarelicense.injection;

import com.evtetec.softwarelicense.view.SoftwareLicenseActivity;

import dagger.android.AndroidInjector;

/**
 * Injects members into a SoftwareLicenseActivity; Builder makes the injector from that instance.
 */
public interface SoftwareLicenseActivitySubcomponent extends AndroidInjector<SoftwareLicenseActivity> {

    interface Builder extends AndroidInjector.Factory<SoftwareLicenseActivity> {
    }
}
