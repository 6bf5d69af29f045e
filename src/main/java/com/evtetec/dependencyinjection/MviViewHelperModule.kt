/*
 * Builds the menu and toolbar helpers for an MviToolbarActivity; both providers need only that
 * activity binding and, having no scope, create a new helper on every request.
 */
package com.evtetec.dependencyinjection

import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.mvi.view.helper.activity.MenuItemsHelper
import dagger.Module
import dagger.Provides

@Module
class MviViewHelperModule {

    @Provides
    fun provideViewHelper(
        activity: MviToolbarActivity<*>
    ): MenuItemsHelper {
        return MenuItemsHelper(activity)
    }

    @Provides
    fun provideActivityViewHelper(activity: MviToolbarActivity<*>): ActivityToolbarHelper {
        return ActivityToolbarHelper(activity)
    }
}
