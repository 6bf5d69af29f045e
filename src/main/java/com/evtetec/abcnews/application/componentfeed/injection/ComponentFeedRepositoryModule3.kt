package com.evtetec.abcnews.application.componentfeed.injection

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.activity.home.injection.HomeComponent
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import com.evtetec.mvi.relay.VolumeKeyPressed
import com.evtetec.cuento.entity.layout.injection.LayoutComponent
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import dagger.Module
import dagger.Provides

@Module
class ComponentFeedRepositoryModule3 {
    /**
     * Narrows the layout relay to VolumeKeyPressed events; other relay event types never reach
     * this stream. Not a binding: the feeds of this injector are hosted on home, whose volume keys
     * go to the home relay (provideHomeMviRelayStream).
     */
    fun provideMviRelayStream(
        activityMviComponent: LayoutComponent,
    ): io.reactivex.Observable<VolumeKeyPressed> = activityMviComponent.getEventRelay().ofType(VolumeKeyPressed::class.java)

    /**
     * The home variant (ComponentFeedFragmentModule): the VolumeKeyPressed events of the home
     * activity's relay, where HomeActivity posts its volume keys.
     */
    @Provides
    fun provideHomeMviRelayStream(homeComponent: HomeComponent): io.reactivex.Observable<VolumeKeyPressed> =
        ComponentFeedFragmentModule().run { provideMviRelayStream(provideHomeMviRelay(homeComponent)) }

    /**
     * Takes the autoplay settings from the service subcomponent and the cast creator from the cast component.
     * Each call builds a new controller.
     */
    @Provides
    fun createFeedRepository(
        serviceSubcomponent: ServiceSubcomponent,
        castSubcomponent: CastComponent,
        pictureInPictureSubject: io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>,
        scrollListener: VisibilityTracker,
    ): VideoAutoPlayController = VideoAutoPlayController(
        autoPlaySettingsPreferenceRepository = serviceSubcomponent.autoPlaySettings(),
        pictureInPictureSubject = pictureInPictureSubject,
        scrollListener = scrollListener,
        castConnectionService = castSubcomponent.castCreator,
    )

    /**
     * Passes the RxJava computation scheduler and the Android main-thread scheduler. Each call
     * returns a new tracker.
     */
    @Provides
    fun createVisibilityEventsTracker(): VisibilityTracker = VisibilityTracker(
        computationScheduler = Schedulers.computation(),
        mainThreadScheduler = AndroidSchedulers.mainThread(),
    )
}
