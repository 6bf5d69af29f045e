/*
 * Dispatches feed side effects to in-feed navigation, deep-link handling, sharing, unsubscribing
 * from component updates and a content-loaded callback. A Navigate effect goes to the destination
 * navigator first. The external navigator only gets the card action when that navigator declines
 * it.
 */
package com.evtetec.componentfeed.routing

import com.evtetec.componentfeed.routing.internal.navigation.DestinationNavigator
import com.evtetec.componentfeed.viewmodel.ComponentFeedSideEffect
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber
import com.evtetec.helper.activity.ShareLauncher
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.SportNavigator
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData

/**
 * A SideEffectHandler that routes ComponentFeedSideEffects to their destinations.
 */
class ComponentFeedRouter(
    private val internalNavigator: DestinationNavigator,
    private val externalNavigator: ExternalNavigator,
    private val shareHelper: ShareLauncher,
    private val componentUpdatesRepository: ComponentUpdateSubscriber,
    private val paywallNavigator: SportNavigator,
    private val onContentLoaded: (components: List<ComponentData<out Card2>>) -> Unit
) : SideEffectHandler {

    /**
     * The destination navigator returns false when the action does not resolve to an in-feed
     * component. Only then is the card action handed to the external navigator, so an action is
     * never handled by both.
     */
    private fun routeNavigate(navigate: ComponentFeedSideEffect.Navigate) {
        if (!internalNavigator.navigate(navigate)) {
            externalNavigator.handleAction(navigate.cardAction)
        }
    }

    /**
     * Passes the share payload with the referenced content's id and model class to the share
     * launcher.
     */
    private fun share(sideEffect: ComponentFeedSideEffect.ShareIssue) {
        shareHelper.shareClassContent(
            sideEffect.share,
            sideEffect.contentReference.id,
            sideEffect.contentReference.modelClass
        )
    }

    private fun openPaywall() {
        paywallNavigator.navigate(
            Arguments.SportArguments(
                type = Arguments.SportArguments.PaywallType.Profile,
                requestCode = 21117,
                origin = Arguments.SportArguments.PaywallOrigin.DEFAULT
            )
        )
    }

    /**
     * The types are matched in a when statement with no else branch, so any other SideEffect
     * passes through with no effect.
     */
    override fun consume(sideEffect: SideEffect) {
        when (sideEffect) {
            is ComponentFeedSideEffect.Navigate -> routeNavigate(sideEffect)
            is ComponentFeedSideEffect.FeedLoaded -> onContentLoaded(sideEffect.components)
            is ComponentFeedSideEffect.ShareIssue -> share(sideEffect)
            is ComponentFeedSideEffect.UnsubscribeFromComponentUpdates -> componentUpdatesRepository.unsubscribe(sideEffect.subscriptionInfo)
            is ComponentFeedSideEffect.NoSideEffect -> openPaywall()
        }
    }
}
