package com.evtetec.abcnews.extendedplayer.injection

import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2
import com.evtetec.abcnews.extendedplayer.ExtendedPlayerActivity
import com.evtetec.abcnews.extendedplayer.relay.ExtendedPlayerEventRelay
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.media.ui.buildingblocks.actions.Action2
import dagger.Module
import dagger.Provides

/**
 * Dagger module for the extended player video screen.
 */
@Module
class ExtendedPlayerActivityModule {

    @Provides
    fun provideDependencies(telemetrySubcomponent: AppSubcomponent,
                            navigatorSubcomponent: NavigationSubcomponent2,
                            castSubcomponent: CastComponent,
                            customThemeConfiguration: CustomThemeConfiguration): ExtendedPlayerDependencies {
        // The cast creator is passed as the optional cast connection service.
        return ExtendedPlayerDependencies(
                telemetrySubcomponent.courier,
                telemetrySubcomponent.viewModelProvider,
                navigatorSubcomponent.playerNavigator(),
                castSubcomponent.castCreator,
                customThemeConfiguration
        )
    }

    @Provides
    fun provideRelaySubject(): io.reactivex.subjects.Subject<Action2> {
        return io.reactivex.subjects.PublishSubject.create<Action2>()
    }

    /**
     * One relay per activity, so the up-next feed, the player's features and the screen's view
     * model exchange their events on it.
     */
    @Provides
    @ExtendedPlayerActivityScope
    fun provideRelay(): ExtendedPlayerEventRelay {
        return ExtendedPlayerEventRelay()
    }

    @Provides
    fun provideModule(activity: ExtendedPlayerActivity, castSubcomponent: CastComponent): ExtendedPlayerArguments {
        // The cast content id is read at the moment these arguments are created.
        return ExtendedPlayerArguments(
                activity,
                castSubcomponent.castCreator.contentId

        )
    }
}
