package com.evtetec.dependencyinjection

import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.mvi.view.helper.activity.MenuItemsHelper

class MviViewHelperModule {

    /**
     * Both providers build a new helper per call from the same MviToolbarActivity.
     */
    fun provideViewHelper(
        activity: MviToolbarActivity<*>
    ): MenuItemsHelper {
        return MenuItemsHelper(activity)
    }

    fun provideActivityViewHelper(activity: MviToolbarActivity<*>): ActivityToolbarHelper {
        return ActivityToolbarHelper(activity)
    }
}
