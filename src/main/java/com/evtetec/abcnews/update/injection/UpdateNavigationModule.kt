/*
 * Dagger module that wires the update feature's navigation. A fallback navigation action and an
 * icon resource id are provided separately, then combined into one UpdateNavigationConfig.
 */
package com.evtetec.abcnews.update.injection

import androidx.annotation.DrawableRes
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2
import com.evtetec.abcnews.core.DrawableIds
import com.evtetec.libupdate.injection.UpdateNavigationConfig
import com.evtetec.navigation.Arguments
import dagger.Module
import dagger.Provides

@Module
@Suppress("UnusedParameter", "ClassName")
class UpdateNavigationModule {
    @Provides
    fun provideDefaultNavigation(
        activityNavigatorSubcomponent: NavigationSubcomponent2,
    ): () -> Unit {
        // Returns a lambda, so the collection navigator is only looked up and told to navigate
        // when the update feature invokes it.
        return { activityNavigatorSubcomponent.collectionNavigator().navigate(Arguments.CollectionArguments()) }
    }

    @Provides
    fun provideUpdateNavigationConfig(
        defaultNavigation: () -> Unit,
        @DrawableRes updateIcon: Int,
    ): UpdateNavigationConfig {
        return UpdateNavigationConfig(
            defaultNavigation = defaultNavigation,
            updateIcon = updateIcon,
        )
    }

    @Provides
    @DrawableRes
    fun provideUpdateIcon(): Int = DrawableIds.updateIcon
}
