/*
 * Dagger bindings for article playback services. A VideoAutoPlayController is built from the
 * autoplay settings, a picture-in-picture subject, a VisibilityTracker and the cast creator. The
 * module also binds the tracker itself and a volume-key stream taken from the layout component's
 * event relay.
 */
package com.evtetec.abcnews.article.layout

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.cuento.entity.layout.injection.LayoutComponent
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import com.evtetec.mvi.relay.VolumeKeyPressed
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import dagger.Module
import dagger.Provides

/**
 * Provides Service Dependencies to ArticleLayout.
 */
@Module
class ArticleServicesModule {

  @Provides
  fun provideAutoPlaySettingsRepository(
    serviceSubcomponent: ServiceSubcomponent,
    castSubcomponent: CastComponent,
    pictureInPictureSubject: io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>,
    scrollListener: VisibilityTracker
  ): VideoAutoPlayController {
    return VideoAutoPlayController(
      serviceSubcomponent.autoPlaySettings(),
      pictureInPictureSubject,
      scrollListener,
      castSubcomponent.castCreator
    )
  }

  @Provides
  fun provideVisibilityEventsListener(): VisibilityTracker {
    // Work goes to the computation scheduler and results to the main thread. The binding is
    // unscoped, so each request builds a separate tracker.
    return VisibilityTracker(Schedulers.computation(), AndroidSchedulers.mainThread())
  }

  @Provides
  fun provideVolumeKeyPressed(
    activityMviComponent: LayoutComponent
  ): io.reactivex.Observable<VolumeKeyPressed> {
    // ofType keeps only VolumeKeyPressed events, cast to that type, and drops every other event on
    // the relay.
    return activityMviComponent.getEventRelay().ofType(VolumeKeyPressed::class.java)
  }
}
