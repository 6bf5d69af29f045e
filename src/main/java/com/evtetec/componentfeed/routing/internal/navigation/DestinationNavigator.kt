/*
 * Turns a Navigate side effect into a feed event when its card action resolves to a component. The
 * event is published on events for the feed to consume. The Boolean result of navigate tells the
 * caller whether the action was taken. With the no-op builder every action is declined.
 */
package com.evtetec.componentfeed.routing.internal.navigation

import com.evtetec.componentfeed.view.ComponentFeedEvent
import com.evtetec.componentfeed.view.toPageRequest
import com.evtetec.componentfeed.viewmodel.ComponentFeedSideEffect
import com.evtetec.componentfeed.viewmodel.ComponentFeedViewState
import com.evtetec.componentfeed.viewmodel.FeedState
import com.evtetec.componentfeed.data.PageRequest
import com.evtetec.extension.castOrNullKClass
import com.evtetec.prism.card.ComponentAction
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class DestinationNavigator(
    private val destinationBuilder: DestinationBuilder
) {

    /**
     * A PublishSubject delivers only to current subscribers, so an event emitted before anyone
     * subscribes is lost.
     */
    private val subject = PublishSubject.create<ComponentFeedEvent>()
    val events: Observable<ComponentFeedEvent> = subject

    fun navigate(navigate: ComponentFeedSideEffect.Navigate): Boolean {
        val destination = destinationBuilder.buildDestination(navigate.cardAction)
        // A null or non-component destination returns false without emitting anything.
        if (destination !is Destination.Component) return false

        val viewState = navigate.nextViewState
        // Focus the component if the loaded feed already contains it, otherwise load it.
        val hasComponent =
            viewState.variant.castOrNullKClass(ComponentFeedViewState.Variant.Loaded::class)
                ?.feed
                .castOrNullKClass(FeedState.Loaded::class)
                ?.components
                ?.any { destination.id == it.detail.id } ?: false
        // For example, a loaded feed holding components A and B with destination B yields
        // FocusComponent(B). If the variant or feed is not loaded, the cast chain gives null and a
        // load starting at the destination is requested.
        val event = if (hasComponent) {
            ComponentFeedEvent.FocusComponent(destination.id)
        } else {
            ComponentFeedEvent.LoadContent(
                viewState.toPageRequest(PageRequest.Initial(destination.id)),
                viewState.feedConfiguration.layoutSection.updates,
                false
            )
        }
        subject.onNext(event)
        return true
    }

    interface DestinationBuilder {
        fun buildDestination(componentAction: ComponentAction): Destination?
    }

    class NoOpDestinationBuilder : DestinationBuilder {
        override fun buildDestination(componentAction: ComponentAction): Destination? = null
    }
}
