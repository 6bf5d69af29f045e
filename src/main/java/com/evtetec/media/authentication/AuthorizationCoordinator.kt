/*
 * Picks an authorizer for content by matching the content's authentication types against the
 * registered authorizers and their availability checks, then runs the first match and returns its
 * RxJava Single. If that attempt fails, the error message is stored under the authorizer's type
 * and the search repeats on the type list minus its first entry, until one succeeds or nothing
 * matches. An optional tracker hears each attempt start, the successful payload, and the final
 * error.
 */
package com.evtetec.media.authentication

import com.evtetec.media.authentication.analytics.AuthorizationTracker
import com.evtetec.media.authentication.authenticator.AuthenticationType
import com.evtetec.media.authentication.authenticator.AuthenticatorCheck
import com.evtetec.media.authentication.authenticator.DefaultAuthenticationType
import com.evtetec.media.authentication.authorizer.Authorizer
import com.evtetec.media.authentication.authorizer.model.AuthenticatableContent
import com.evtetec.media.authentication.authorizer.model.AuthorizationPayload
import com.evtetec.media.authentication.default_.DefaultAuthorizer
import com.evtetec.media.authentication.default_.EnabledAuthenticatorCheck
import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.common.error.MediaException
import io.reactivex.Single

class AuthorizationCoordinator {

    private val availabilityChecks = mutableMapOf<AuthenticationType, AuthenticatorCheck>()
    /**
     * Iteration follows insertion order, because mutableMapOf keeps it; that order, not the
     * content's list order, decides which supported authorizer runs first.
     */
    private val authorizers = mutableMapOf<AuthenticationType, Authorizer>()

    /**
     * Registers the default type with an always-available check, so content that lists it gets a
     * payload.
     */
    init {
        DefaultAuthenticationType.let { authType ->
            availabilityChecks[authType] = EnabledAuthenticatorCheck()
            authorizers[authType] = DefaultAuthorizer()
        }
    }

    fun authorize(content: AuthenticatableContent, authorizationTracker: AuthorizationTracker? = null): Single<AuthorizationPayload> {
        return authorizeWithFallback(content, content.authenticationTypes, authorizationTracker = authorizationTracker)
    }

    private fun authorizeWithFallback(
        content: AuthenticatableContent, authenticationTypes: List<AuthenticationType>,
        errors: MutableMap<AuthenticationType, String> = mutableMapOf(), authorizationTracker: AuthorizationTracker?
    ): Single<AuthorizationPayload> {
        // Runs on every recursive attempt, so one failure followed by a retry reports two starts.
        authorizationTracker?.recordStart()

        val supportedAuthorizers = mutableMapOf<AuthenticationType, Authorizer>()
        this.authorizers.forEach {
            if (authenticationTypes.contains(it.key)) {
                var available = true
                val availabilityCheck = availabilityChecks.get(it.key)
                // A type with no registered check counts as available.
                if (availabilityCheck != null && !availabilityCheck.isAvailable())
                    available = false
                if (available)
                    supportedAuthorizers[it.key] = it.value
            }
        }

        // Empty when no listed type is registered, every check fails, or retries have dropped
        // every entry; the message then includes all errors collected so far.
        if (supportedAuthorizers.isEmpty()) {
            val exception = MediaException(
                MediaErrorCode.NOT_ENTITLED, "PA", "", "000",
                "No supported authorizers, unable to authorize content.\n$errors"
            )

            authorizationTracker?.onError(exception)

            return Single.error(exception)
        }

        // Success passes through trackPayload; an error in the Single switches to the retry below.
        return supportedAuthorizers.values.first().authorize(content)
            .map { tracked -> trackPayload(authorizationTracker, tracked) }
            .onErrorResumeNext { throwable ->
                // Remember the failure and retry with the remaining authentication types
                throwable.message?.let { errorMessage ->
                    errors[supportedAuthorizers.keys.first()] = errorMessage
                }
                // Example: types [A, B] fail, then retry with [B]; if that fails too, [] yields
                // the NOT_ENTITLED error.
                authorizeWithFallback(content, authenticationTypes.drop(1), errors, authorizationTracker)
            }
    }

    /**
     * Returns the payload unchanged so recording fits inside map.
     */
    private fun trackPayload(tracker: AuthorizationTracker?, payload: AuthorizationPayload): AuthorizationPayload {
        tracker?.recordPayload(payload)

        return payload
    }
}
