/*
 * Builds the home view with its pager adapter and helpers.
 */
package com.evtetec.activity.home.injection

import com.evtetec.dependencyinjection.VIEW_EXCEPTION_REPORTER
import javax.inject.Named
import dagger.Provides
import com.evtetec.dependencyinjection.MviScope
import dagger.Module
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.activity.home.view.HomeAction
import com.evtetec.activity.home.view.HomePagerAdapter
import com.evtetec.activity.home.view.HomeView
import com.evtetec.activity.home.viewmodel.HomeViewState
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.eventdispatch.EventFilter
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.DrawableProvider
import com.evtetec.helper.app.ResourceHelper
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.view.LifecycleMviView

@Module
public class HomeViewModule {

    /**
     * Unscoped, so each injection makes a new adapter on the given fragment manager. The scoped
     * view below takes only one per component.
     */
    @Provides
    public fun providePagerAdapter(fragmentManager: FragmentManager): HomePagerAdapter =
            HomePagerAdapter(fragmentManager)

    /**
     * MviScope keeps one HomeView per component. From HomeDependencies only the configuration is
     * passed on, and view errors go to the shared reporter tagged with HomeView's class name.
     */
    @Provides
    @MviScope
    public fun provideHomeView(
        drawableHelper: DrawableProvider,
        pagerAdapter: HomePagerAdapter,
        backPressedDispatcher: EventFilter.ScopedEventFilter<BackPressed>,
        courier: EventChainNode,
        homeDependencies: HomeDependencies,
        activityHelper: ActivityHelper,
        layoutHelper: ResourceHelper,
        savedStateRegistry: SavedStateRegistry,
        @Named(VIEW_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit
    ): LifecycleMviView<HomeAction, HomeViewState> =
        HomeView(
            drawableHelper,
            pagerAdapter,
            backPressedDispatcher,
            courier,
            homeDependencies.configuration,
            activityHelper,
            layoutHelper,
            savedStateRegistry
        ) { cause ->
            exceptionHandler.invoke(HomeView::class.java.name, cause)
        }
}
