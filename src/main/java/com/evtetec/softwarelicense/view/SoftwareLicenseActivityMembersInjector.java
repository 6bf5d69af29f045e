package com.evtetec.softwarelicense.view;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.softwarelicense.model.SoftwareLicenseThemeConfiguration;
import com.evtetec.softwarelicense.viewmodel.SoftwareLicenseViewModel;

import dagger.MembersInjector;

/**
 * Writes straight into the activity's fields, so those fields must stay non-private and keep these
 * names.
 */
public final class SoftwareLicenseActivityMembersInjector implements MembersInjector<SoftwareLicenseActivity> {
    public static void injectHelper(SoftwareLicenseActivity softwareLicenseActivity, ActivityHelper activityHelper) {
        softwareLicenseActivity.helper = activityHelper;
    }

    /**
     * This sets themeConfiguration. The view model is set separately, by injectViewModel.
     */
    public static void injectModel(SoftwareLicenseActivity softwareLicenseActivity, SoftwareLicenseThemeConfiguration softwareLicenseThemeConfiguration) {
        softwareLicenseActivity.themeConfiguration = softwareLicenseThemeConfiguration;
    }

    public static void injectViewModel(SoftwareLicenseActivity softwareLicenseActivity, SoftwareLicenseViewModel softwareLicenseViewModel) {
        softwareLicenseActivity.viewModel = softwareLicenseViewModel;
    }
}
