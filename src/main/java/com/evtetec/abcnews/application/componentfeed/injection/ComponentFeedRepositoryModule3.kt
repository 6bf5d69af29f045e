package com.evtetec.abcnews.application.componentfeed.injection

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import com.evtetec.mvi.relay.VolumeKeyPressed
import com.evtetec.cuento.entity.layout.injection.LayoutComponent
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ComponentFeedRepositoryModule3 {
    /**
     * Narrows the layout relay to VolumeKeyPressed events; other relay event types never reach
     * this stream.
     */
    fun provideMviRelayStream(
        activityMviComponent: LayoutComponent,
    ): io.reactivex.Observable<VolumeKeyPressed> = activityMviComponent.relay.observe(VolumeKeyPressed::class.java)

    /**
     * Takes analytics from the service subcomponent and the cast creator from the cast component.
     * Each call builds a new controller.
     */
    fun createFeedRepository(
        serviceSubcomponent: ServiceSubcomponent,
        castSubcomponent: CastComponent,
        pictureInPictureSubject: io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>,
        scrollListener: VisibilityTracker,
    ): VideoAutoPlayController = VideoAutoPlayController(
        analyticsRepository = serviceSubcomponent.analyticsRepository,
        pictureInPictureSubject = pictureInPictureSubject,
        scrollListener = scrollListener,
        castCreator = castSubcomponent.castCreator,
    )

    /**
     * Passes the RxJava computation scheduler and the Android main-thread scheduler. Each call
     * returns a new tracker.
     */
    fun createVisibilityEventsTracker(): VisibilityTracker = VisibilityTracker(
        computationThreadScheduler = Schedulers.computation(),
        uiScheduler = AndroidSchedulers.mainThread(),
    )
}
