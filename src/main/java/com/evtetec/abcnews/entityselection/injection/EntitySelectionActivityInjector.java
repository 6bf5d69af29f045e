package com.evtetec.abcnews.entityselection.injection;

import com.evtetec.entityselection.EntitySelectionActivity;

import dagger.android.AndroidInjector;

public interface EntitySelectionActivityInjector extends AndroidInjector<EntitySelectionActivity> {

    /**
     * Builder narrows AndroidInjector.Factory to EntitySelectionActivity and adds no methods.
     */
    interface Builder extends AndroidInjector.Factory<EntitySelectionActivity> {}
}
