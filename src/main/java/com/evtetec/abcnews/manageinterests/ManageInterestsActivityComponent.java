package com.evtetec.abcnews.manageinterests;

import dagger.android.AndroidInjector;

public interface ManageInterestsActivityComponent extends AndroidInjector<ManageInterestsActivity> {

    /**
     * Factory that creates the injector for one ManageInterestsActivity instance.
     */
    interface Builder extends AndroidInjector.Factory<ManageInterestsActivity> {
    }

}
