/*
 * Supplies the welcome screen's starting intent, its router and its intent stream. The stream is
 * built from the single injected intent and added to a set of streams.
 */
package com.evtetec.abcnews.welcomescreen.injection

import dagger.Provides
import dagger.Module
import dagger.multibindings.IntoSet
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.abcnews.welcomescreen.routing.WelcomeScreenRouter
import com.evtetec.abcnews.welcomescreen.view.WelcomeScreenIntent
import com.evtetec.abcnews.welcomescreen.view.WelcomeScreenView
import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenViewModel
import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenViewState
import com.evtetec.dependencyinjection.MviModule
import com.evtetec.dependencyinjection.SingleIntentStreamFactory

import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.navigation.CollectionNavigator
import com.evtetec.navigation.LoginNavigator
import com.evtetec.navigation.MovieNavigator

@Module
class WelcomeScreenInjector :
    MviModule<WelcomeScreenIntent, WelcomeScreenViewState, WelcomeScreenView, WelcomeScreenViewModel>(),
    SingleIntentStreamFactory<WelcomeScreenIntent> {
    /**
     * Despite its name, this binds LoadIntent as the screen's WelcomeScreenIntent, which is the
     * intent createStream receives.
     */
    @Provides
    fun provideView(): WelcomeScreenIntent = WelcomeScreenIntent.LoadIntent

    @Provides
    fun provideRouter(
        homeNavigator: CollectionNavigator,
        entitySelectionNavigator: LoginNavigator,
        identityNavigator: MovieNavigator
    ): SideEffectHandler {
        // The router handles side effects with the same three navigators held by
        // WelcomeScreenDependencies.
        return WelcomeScreenRouter(homeNavigator, entitySelectionNavigator, identityNavigator)
    }

    @Provides
    @IntoSet
    override fun createStream(owner: ViewModelStoreOwner, intent: WelcomeScreenIntent) = super.createStream(owner, intent)
}
