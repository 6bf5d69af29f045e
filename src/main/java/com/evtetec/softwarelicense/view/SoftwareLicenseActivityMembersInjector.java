/*
 * Fills three fields of a SoftwareLicenseActivity from providers: the activity helper, the theme
 * configuration and the view model. injectMembers reads each provider once and passes its value to
 * a static setter that assigns the field directly. Those fields therefore cannot be private to the
 * activity. The static setters also let a caller assign one field without touching the others.
 */
package com.evtetec.softwarelicense.view;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.softwarelicense.model.SoftwareLicenseThemeConfiguration;
import com.evtetec.softwarelicense.viewmodel.SoftwareLicenseViewModel;

import dagger.MembersInjector;

public final class SoftwareLicenseActivityMembersInjector implements MembersInjector<SoftwareLicenseActivity> {
    private final javax.inject.Provider<ActivityHelper> helperProvider;

    private final javax.inject.Provider<SoftwareLicenseThemeConfiguration> themeConfigurationProvider;

    private final javax.inject.Provider<SoftwareLicenseViewModel> viewModelProvider;

    public SoftwareLicenseActivityMembersInjector(javax.inject.Provider<ActivityHelper> helperProvider,
            javax.inject.Provider<SoftwareLicenseThemeConfiguration> themeConfigurationProvider,
            javax.inject.Provider<SoftwareLicenseViewModel> viewModelProvider) {
        this.helperProvider = helperProvider;
        this.themeConfigurationProvider = themeConfigurationProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(SoftwareLicenseActivity instance) {
        // Fields are set in the order helper, theme configuration, view model. Each provider is
        // read once per call, so injecting the same activity twice replaces all three fields with
        // whatever the providers return on the second call.
        injectHelper(instance, helperProvider.get());
        injectModel(instance, themeConfigurationProvider.get());
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectHelper(SoftwareLicenseActivity softwareLicenseActivity, ActivityHelper activityHelper) {
        softwareLicenseActivity.activityHelper = activityHelper;
    }

    /**
     * Stores the theme configuration in softwareLicenseThemeConfiguration with no null check, so a
     * null argument is stored as null.
     */
    public static void injectModel(SoftwareLicenseActivity softwareLicenseActivity, SoftwareLicenseThemeConfiguration softwareLicenseThemeConfiguration) {
        softwareLicenseActivity.softwareLicenseThemeConfiguration = softwareLicenseThemeConfiguration;
    }

    public static void injectViewModel(SoftwareLicenseActivity softwareLicenseActivity, SoftwareLicenseViewModel softwareLicenseViewModel) {
        softwareLicenseActivity.viewModel = softwareLicenseViewModel;
    }
}
