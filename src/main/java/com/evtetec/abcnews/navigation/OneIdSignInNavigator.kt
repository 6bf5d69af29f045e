/*
 * Implements MovieNavigator without ActivityNavigator: navigate calls the launchIdentityFlow
 * extension on the arguments, wrapping the held activity in DefaultActivityContext and supplying
 * the stored OneIdRepository.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.dtci.cuento.core.navigation.launchIdentityFlow
import com.evtetec.identity.oneid.ActivityContext
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.MovieNavigator

class OneIdSignInNavigator(
    private val activity: Activity,
    private val identityRepository: OneIdRepository
) : MovieNavigator {
    override fun navigate(arguments: Arguments.MovieArguments) {
        arguments.launchIdentityFlow(ActivityContext.DefaultActivityContext(activity), identityRepository)
    }
}
