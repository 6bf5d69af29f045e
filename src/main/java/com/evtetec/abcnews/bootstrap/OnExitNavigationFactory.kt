package com.evtetec.abcnews.bootstrap

import android.content.SharedPreferences
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2
import com.evtetec.bootstrap.activity.bootstrap.NavigationEventSource
import com.evtetec.navigation.Arguments
import io.reactivex.Single

/**
 * Navigation that should be run when bootstrap completes and the activity is asked to dismiss.
 *
 * @property sharedPreferences persists key-value pairs locally
 * @property activityNavigatorSubcomponent holds an ActivityNavigator.
 */
class OnExitNavigationFactory(
    private val sharedPreferences: SharedPreferences,
    private val activityNavigatorSubcomponent: NavigationSubcomponent2
) : NavigationEventSource {
    /**
     * If the onboarding interests selection hasn't been completed, we need to present the onboarding.
     *
     * @return the onboarding screen if the value isn't present, else the home screen
     */
    override fun navigationEvents(): Single<() -> Unit> =
        Single.just(
            if (needsOnboarding()) {
                // needsOnboarding() is read once, when navigationEvents() is called, because
                // Single.just takes an already computed value. A change to the preference after
                // that does not change which block this Single holds.
                createOnboardingNavigation()
            } else {
                // Home is chosen only when the stored flag is true. A missing key reads as false
                // and leads to onboarding.
                createHomeNavigation()
            }
        )

    /**
     * @return navigate to the home / collection screen
     */
    private fun createHomeNavigation(): () -> Unit =
        {
            navigateHome()
        }

    /**
     * Navigate to the home / collection screen using collection navigator
     */
    private fun navigateHome() {
        // A new CollectionArguments with its default values is built on every invocation of the
        // block.
        activityNavigatorSubcomponent
            .collectionNavigator()
            .navigate(Arguments.CollectionArguments())
    }

    /**
     * @return navigate to the onboarding / profile screen
     */
    private fun createOnboardingNavigation(): () -> Unit =
        {
            navigateOnboarding()
        }

    /**
     * Navigate to the onboarding / profile screen using profile picker navigator
     */
    private fun navigateOnboarding() {
        // ProfilePickerArguments is passed as a single object with no per-call values, unlike
        // CollectionArguments.
        activityNavigatorSubcomponent
            .profilePickerNavigator()
            .navigate(Arguments.ProfilePickerArguments)
    }

    /**
     * @return whether onboarding is needed
     */
    private fun needsOnboarding(): Boolean =
        !sharedPreferences.getBoolean(
            "com.evtetec.abcnews.bootstrap.AbcBootstrapOnExitNavigationFunctionFactory.onboardingInterestsSelectionComplete",
            false
        )
}
