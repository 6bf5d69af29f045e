/*
 * Starts the identity flow that the arguments' screen selects and handles its result without
 * keeping the subscription.
 */
package com.evtetec.dtci.cuento.core.navigation

import android.annotation.SuppressLint
import com.evtetec.identity.core.ErrorReason
import com.evtetec.identity.core.IdentityResult
import com.evtetec.identity.oneid.ActivityContext
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.log.LogRegistry
import com.evtetec.navigation.Arguments.MovieArguments
import com.evtetec.navigation.Arguments.MovieArguments.IdentityScreen

@SuppressLint("CheckResult")
fun MovieArguments.launchIdentityFlow(
    displayType: ActivityContext,
    identityRepository: OneIdRepository
) {
    // LOGIN signs in, PROFILE_UPDATE fetches the public identity flow, and every other screen
    // refreshes the identity.
    val loginObservable = when (screen) {
        IdentityScreen.LOGIN -> identityRepository.signIn(displayType)
        IdentityScreen.PROFILE_UPDATE -> identityRepository.fetchIdentityFlowPublic(displayType)
        else -> identityRepository.refreshIdentity(displayType)
    }

    // The returned subscription is dropped, which is why the check-result lint warning is
    // suppressed, so nothing can cancel the flow once it starts.
    loginObservable.subscribe(
        {
            when (it) {
                is IdentityResult.Success -> {
                    LogRegistry.warningSink.log("Success")
                }

                is IdentityResult.Failure -> {
                    LogRegistry.infoSink.log("Failed")
                    // A user cancellation is not treated as an error, so only other failure
                    // reasons call onError, and stream errors are only logged.
                    if (it.reason != ErrorReason.USER_CANCELLED) {
                        onError()
                    }
                }
            }
        },
        {
            LogRegistry.debugSink.logThrowable(it)
        }
    )
}
