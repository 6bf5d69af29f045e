/*
 * Provides the fragment-level pieces of the component feed: a follow-driven configuration context,
 * the feed layout configuration, a visibility tracker, the video auto-play controller and
 * personalization labeling. It also exposes the home event relay, plus a volume-key stream
 * filtered from that relay. Both the feed configuration and the auto-play controller take a
 * VisibilityTracker from this module. None of the provisions is scoped.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import android.app.Application
import android.util.TypedValue
import androidx.fragment.app.FragmentManager
import com.evtetec.abcnews.application.componentfeed.ComponentPersonalizationFactory
import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.component.configuration.FollowingConfigurationSource
import com.evtetec.abcnews.component.configuration.followSource
import com.evtetec.abcnews.personalization.PersonalizationMessageResolver
import com.evtetec.activity.home.injection.HomeComponent
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.componentfeed.ComponentConfigurationContextDependencies
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.helper.app.StringHelper
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import com.evtetec.mvi.relay.VolumeKeyPressed
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker
import com.evtetec.prism.card.personalization.StateKey
import com.melrolio.prism.abcnews.R
import dagger.Module
import dagger.Provides
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Module
class ComponentFeedFragmentModule {
    /**
     * Pairs the service follow repository with the fragment's context in a configuration source.
     * The context is refreshed whenever the service's follow changes emit. requireContext throws
     * if the fragment is not attached.
     */
    @Provides
    fun provideConfigurationDependencies(serviceSubcomponent: ServiceSubcomponent, fragment: ComponentFeedFragment): ComponentConfigurationContextDependencies {
        val followRepository = serviceSubcomponent.followRepository()
        val context = fragment.requireContext()
        val followConfigurationSource = FollowingConfigurationSource(followRepository, context)
        return ComponentConfigurationContextDependencies(
            repository = followConfigurationSource,
            refreshContextTrigger = followSource(serviceSubcomponent.followChanges())
        )
    }

    /**
     * Reads content_width_percentage with resolveRefs set to true, then uses typedValue.float,
     * which reinterprets the raw data as a float. The resource must therefore hold a plain float
     * value, such as 0.8, rather than a dimension. The feed hides the app bar, allows swipe to
     * refresh and turns off item animations.
     */
    @Provides
    fun provideFeedConfiguration(application: Application, visibilityScrollListener: VisibilityTracker): ComponentFeedConfiguration {
        val typedValue = TypedValue().also {
            application.resources.getValue(R.dimen.content_width_percentage, it, true)
        }

        return ComponentFeedConfiguration(
            appBarState = ComponentFeedConfiguration.AppBarState.APPBAR_GONE,
            contentWidth = ComponentFeedConfiguration.ContentWidth.Percentage(typedValue.float),
            swipeToRefreshEnabled = true,
            visibilityScrollListener = visibilityScrollListener,
            disableItemAnimator = true
        )
    }

    @Provides
    fun provideCardPersonalizationFactory(): StateKey.StateBinder {
        return ComponentPersonalizationFactory()
    }

    @Provides
    fun provideChildFragmentManager(fragment: ComponentFeedFragment): FragmentManager {
        return fragment.childFragmentManager
    }

    @Provides
    fun provideHomeMviRelay(homeMviSubcomponent: HomeComponent): EventBus {
        return homeMviSubcomponent.getEventRelay()
    }

    /**
     * Combines the auto-play settings, the picture-in-picture subject, the scroll visibility
     * tracker and the cast creator into one controller.
     */
    @Provides
    fun provideFeedRepository(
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
    fun providePersonalizationMessaging(stringHelper: StringHelper): ActionLabeler {
        return PersonalizationMessageResolver(stringHelper)
    }

    /**
     * Unscoped, so each injection point receives a new tracker, built with the computation
     * scheduler and the main-thread scheduler in that order.
     */
    @Provides
    fun provideVisibilityScrollListener(): VisibilityTracker {
        return VisibilityTracker(Schedulers.computation(), AndroidSchedulers.mainThread())
    }

    /**
     * ofType keeps only VolumeKeyPressed events from the home relay, casts them and drops every
     * other event type.
     */
    @Provides
    fun provideMviRelayStream(relay: EventBus): io.reactivex.Observable<VolumeKeyPressed> {
        return relay.ofType(VolumeKeyPressed::class.java)
    }

}
