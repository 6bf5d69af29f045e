/*
 * Stand-in for the identity (OneID) SDK's public API, which no registry serves: only the members that
 * the news app (com.evtetec.identity.oneid) and the older app (Authenticator) call. Sign-in is not
 * available: the user stays signed out, every sign-in, profile or token request answers a failure,
 * and no entitlement is ever granted.
 */
package com.evtetec.id.android

import android.content.Context
import java.util.UUID

class OneID private constructor(private val listener: OneIDListener?) {

    enum class Environment { QA, STG, PROD }

    enum class LogLevel { TRACE, DEBUG, ERROR }

    /** The anonymous id of this install's (signed-out) guest. */
    val swid: String = "{${UUID.randomUUID().toString().uppercase()}}"

    val isLoggedIn: Boolean
        get() = false

    fun getGuest(): Guest? = null

    fun getGuest(context: Context, callback: OneIDCallback<GuestCallbackData>, forceRefresh: Boolean) =
        callback.onFailure(GuestCallbackData(false, null, null, unavailable()))

    fun launchIdentityFlow(
        context: Context,
        loginValue: String?,
        callback: OneIDCallback<GuestCallbackData>,
        optionalConfigs: OptionalConfigs? = null
    ) = callback.onFailure(GuestCallbackData(false, null, null, unavailable()))

    fun launchLogin(context: Context, callback: OneIDCallback<GuestCallbackData>) =
        callback.onFailure(GuestCallbackData(false, null, null, unavailable()))

    fun launchRegistration(context: Context, callback: OneIDCallback<GuestCallbackData>) =
        callback.onFailure(GuestCallbackData(false, null, null, unavailable()))

    fun launchProfile(
        context: Context,
        callback: OneIDCallback<UpdateProfileCallbackData>,
        optionalConfigs: OptionalConfigs? = null
    ) = callback.onFailure(UpdateProfileCallbackData(false, null, unavailable()))

    fun getToken(callback: OneIDCallback<TokenCallbackData>) =
        callback.onFailure(TokenCallbackData(false, null, unavailable()))

    fun getUNID(callback: OneIDCallback<UnidCallbackData>) =
        callback.onFailure(UnidCallbackData(false, unavailable()))

    /** Signed out already; the SDK still reports the logout to its listener. */
    fun logout() {
        listener?.onLogout()
    }

    private fun unavailable() = OneIDError(UNAVAILABLE, "Sign-in is not available in this build.", null)

    companion object {
        const val UNAVAILABLE = "SERVICE_UNAVAILABLE"

        @Volatile
        private var instance: OneID? = null

        @JvmStatic
        fun shared(): OneID = instance ?: throw NotInitialized()

        @JvmStatic
        @JvmOverloads
        fun initialize(
            config: Config,
            listener: OneIDListener,
            context: Context,
            optionalConfigs: OptionalConfigs? = null,
            stateCallback: OneIDStateCallback? = null
        ) {
            stateCallback?.stateChange(OneIDState.Initializing)
            instance = instance ?: OneID(listener)
            stateCallback?.stateChange(OneIDState.Ready)
        }
    }
}

class NotInitialized : IllegalStateException("OneID is not initialized.")

data class Config(
    val environment: OneID.Environment,
    val clientId: String,
    val language: String,
    val cssUrl: java.net.URL?,
    val logLevel: OneID.LogLevel
)

class OptionalConfigs private constructor(
    val darkMode: Boolean,
    val reportingValues: Map<String, String>
) {
    class OptionalConfigsBuilder {
        private var darkMode = false
        private var reportingValues: Map<String, String> = emptyMap()

        fun displayOptions(darkMode: Boolean) = apply { this.darkMode = darkMode }

        fun reportingValues(values: Map<String, String>) = apply { reportingValues = values }

        fun build() = OptionalConfigs(darkMode, reportingValues)
    }
}

enum class OneIDState { Initializing, Ready, Renewing, PermanentFailure }

interface OneIDStateCallback {
    fun stateChange(state: OneIDState)
}

interface OneIDListener {
    fun onLogout()
    fun onTokenRefreshFailure()
    fun onTokenRefreshSuccess()
}

interface OneIDCallback<T : OneIDCallbackData> {
    fun onSuccess(data: T)
    fun onFailure(data: T)
}

data class OneIDError(val code: String, val message: String?, val throwable: Throwable?)

abstract class OneIDCallbackData {
    abstract val success: Boolean
    abstract val error: OneIDError?
}

data class GuestCallbackData(
    override val success: Boolean,
    val guest: Guest?,
    val accountCreated: Boolean?,
    override val error: OneIDError?
) : OneIDCallbackData()

data class UpdateProfileCallbackData(
    override val success: Boolean,
    val guest: Guest?,
    override val error: OneIDError?
) : OneIDCallbackData()

data class TokenCallbackData(
    override val success: Boolean,
    val token: Token?,
    override val error: OneIDError?
) : OneIDCallbackData()

data class UnidCallbackData(
    override val success: Boolean,
    override val error: OneIDError?,
    val result: Map<String, String>? = null
) : OneIDCallbackData()

data class Token(val accessToken: String?, val idToken: String?)

data class Guest(
    val profile: Profile?,
    val s2: String?,
    val entitlements: List<Entitlement>?,
    val marketing: List<Marketing>?
)

data class Profile(
    val swid: String?,
    val email: String?,
    val username: String?,
    val firstName: String?,
    val lastName: String?,
    val countryCodeDetected: String?
)

data class Entitlement(val digitalAssetSourceName: String?, val productId: Long?)

data class Marketing(val code: String?, val status: String?, val subscribed: Boolean?, val textID: String?)
