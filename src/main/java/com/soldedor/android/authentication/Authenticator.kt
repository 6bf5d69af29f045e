/*
 * Manages the app's sign-in through the OneID SDK and keeps derived user identifiers. Creating the
 * single instance configures the OneID session, then requests an access token and a UNID, and
 * stores both in fields. The show methods open OneID screens. A successful login also starts a
 * Personalization login, notifies the listener and broadcasts the change. doLogout resets the
 * anonymous ID, logs out of Personalization and then OneID, whose onLogout callback clears the
 * stored flag and broadcasts. Identifier getters choose a SWID when logged in and an anonymous ID
 * or UNID otherwise.
 */
package com.soldedor.android.authentication

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.soldedor.android.AbcApplication
import com.soldedor.android.R
import com.soldedor.android.analytics.AbcAnalytics
import com.soldedor.android.analytics.AbcAnalyticsCache
import com.soldedor.android.common.AppPreferences
import com.soldedor.android.models.personalization.Profile
import com.soldedor.android.utils.StringUtils
import com.soldedor.android.utils.Utils
import com.evtetec.id.android.Config
import com.evtetec.id.android.GuestCallbackData
import com.evtetec.id.android.OneID
import com.evtetec.id.android.OneIDCallback
import com.evtetec.id.android.OneIDListener
import com.evtetec.id.android.TokenCallbackData
import com.evtetec.id.android.UnidCallbackData
import com.evtetec.id.android.UpdateProfileCallbackData

import java.net.URL
import java.util.UUID

/**
 * The constructor is private, so instances come only from the companion's getInstance, and one
 * object holds this login state for the process.
 */
class Authenticator private constructor(val context: Context, val preferences: AppPreferences) {
    private val KEY_LOGGED_IN = "LOGGED_IN"
    /**
     * True while a Personalization login started here has not yet reported back; it is one half of
     * the guard against handling a login success twice.
     */
    private var isCallingLogin = false
    private var isCallingLogout = false
    private var personalization: Personalization? = null
    private val UNID = "unid"
    private val abcAnalyticsCache: AbcAnalyticsCache

    private var isServiceStarted = false

    interface OnAccountListener {
        fun onLogin()
        fun onLogout()
        fun onCreate()
    }

    /**
     * Holds at most one listener; setListener replaces it, and passing null stops the callbacks.
     */
    private var listener: OnAccountListener? = null

    fun setListener(listener: OnAccountListener?) {
        this.listener = listener
    }

    /**
     * Set only by fetchUNID's callbacks; it stays empty until the reply arrives, and also after a
     * failure.
     */
    var unid = StringUtils.EMPTY
        private set

    /**
     * Set only by fetchToken's callbacks, and empty on failure or when the reply carries no token.
     */
    var token = StringUtils.EMPTY
        private set

    /**
     * Read live from OneID each time, unlike preferences.loggedIn, which only records that this
     * class has already handled a login.
     */
    val isLoggedIn: Boolean
        get() = OneID.shared().isLoggedIn

    fun showLoginScreen() {
        if (!isLoggedIn) {
            OneID.shared().launchLogin(context, object : OneIDCallback<GuestCallbackData> {

                override fun onSuccess(guestCallbackData: GuestCallbackData) {
                    Log.d(TAG, "loginpref: " + preferences.loggedIn + " | " + isCallingLogin)
                    // The stored flag stays true until OneID's onLogout clears it, so a second
                    // success in the same session skips the Personalization login and the
                    // notifications.
                    if (!isCallingLogin && !preferences.loggedIn) {
                        isCallingLogin = true
                        // Set before the Personalization call so that a success callback arriving
                        // during that call is ignored.
                        preferences.loggedIn = true

                        // personalization login here
                        personalization = Personalization.getInstance(context)

                        Log.d(TAG, "logging in")
                        personalization?.login(object : Personalization.ProfileCallback {
                            // Clearing both flags lets a later login success try the
                            // Personalization login again.
                            override fun onError() {
                                isCallingLogin = false
                                preferences.loggedIn = false
                            }

                            override fun onProfile(profile: Profile) {
                                isCallingLogin = false
                                notifyProfile(profile)
                                AbcAnalytics.trackLogInStatus(userId, abcAnalyticsCache.siteSection, "logged in")
                                Log.d("ABC_P13N", "profile login: " + profile)
                            }
                        })

                        // callback to clients
                        listener?.onLogin()
                        // update broadcast
                        notifyAuthChange(true)
                    }
                }

                override fun onFailure(guestCallbackData: GuestCallbackData) {
                    Log.d(TAG, "Could not launch login screen:" + guestCallbackData.error)
                }
            })
        }
    }

    fun showRegistrationScreen() {
        // When the user is already logged in, this entry point opens the profile screen instead of
        // registration.
        if (isLoggedIn) {
            OneID.shared().launchProfile(context, object : OneIDCallback<UpdateProfileCallbackData> {

                override fun onSuccess(guestCallbackData: UpdateProfileCallbackData) {
                    AbcAnalytics.trackLogInStatus(userId, abcAnalyticsCache.siteSection, "login start")
                }

                override fun onFailure(guestCallbackData: UpdateProfileCallbackData) {
                    Log.d(TAG, "exists profile but could not launch profile screen")
                }
            })
        } else {
            Log.d(TAG, "trying to launch registration screen")
            AbcAnalytics.trackRegister(userId, "Registration Start", abcAnalyticsCache.siteSection)
            OneID.shared().launchRegistration(context, object : OneIDCallback<GuestCallbackData> {

                override fun onSuccess(guestCallbackData: GuestCallbackData) {
                    AbcAnalytics.trackRegister(userId, "Registration Complete", abcAnalyticsCache.siteSection)
                }

                override fun onFailure(guestCallbackData: GuestCallbackData) {
                    Log.d(TAG, "registration screen error:" + guestCallbackData.error)
                }
            })
        }
    }

    fun doLogout() {
        // The new anonymous ID is created before logging out, so the ID passed to Personalization
        // is also the one userId returns afterwards.
        val scid = regenAnonId()
        personalization = Personalization.getInstance(context)
        Log.d(TAG, "trying to logging out")
        personalization?.logout(scid, object : Personalization.ProfileCallback {
            override fun onError() {
                Log.d(TAG, " error on profile loggedOut")
                // OneID logout runs on both error and success, so a Personalization failure does
                // not leave the user signed in.
                logout()
            }

            override fun onProfile(profile: Profile) {
                notifyProfile(profile)
                logout()
                AbcAnalytics.trackLogInStatus(userId, abcAnalyticsCache.siteSection, "logout")
                Log.d(TAG, "profile loggedOut: " + profile)
            }
        })
    }

    private fun logout() {
        // Skipped when OneID already reports a logged-out state.
        if (isLoggedIn) OneID.shared().logout()
    }

    fun showAccountSettingsScreen() {
        if (isLoggedIn) {
            Log.d(TAG, "trying to launch profile screen")
            OneID.shared().launchProfile(context, object : OneIDCallback<UpdateProfileCallbackData> {

                override fun onSuccess(guestCallbackData: UpdateProfileCallbackData) {
                    Log.d(TAG, "launch profile screen")
                }

                override fun onFailure(guestCallbackData: UpdateProfileCallbackData) {
                    Log.d(TAG, "could not launch profile screen")
                }
            })
        }
    }

    private val uuid: String
        get() = UUID.randomUUID().toString()

    /**
     * Prefers the SWID from the OneID guest profile and falls back to the stored one. A non-empty
     * service value is written back to preferences, so a SWID of "{A-1}" seen once is still
     * returned after the guest profile is gone.
     */
    val SWID: String?
        get() {
            var swid: String? = null
            var isInternalSource = false
            val guest = OneID.shared().getGuest()
            if (guest != null) {
                val profile = guest.profile
                if (profile != null) {
                    swid = profile.swid
                }
            }

            // if empty, try retrieving from the preferences
            if (TextUtils.isEmpty(swid)) {
                isInternalSource = true
                swid = preferences.swid
            }

            // if we got an swid, and it came from the service, store it into app prefs
            if (!isInternalSource) {
                preferences.swid = swid
            }

            // consolidating internal and external source.
            return swid
        }

    /**
     * Creates and stores a fresh UUID the first time, so every later call returns that value until
     * regenAnonId replaces it.
     */
    val anonId: String?
        get() {
            var anon = preferences.anonId
            if (anon == null) anon = regenAnonId()
            return anon
        }

    /**
     * Missing names become empty strings around the single space, so "Ann" with no last name gives
     * "Ann " and no guest gives " ".
     */
    val displayName: String
        get() {
            val guest = OneID.shared().getGuest()
            return (guest?.profile?.firstName ?: StringUtils.EMPTY) + " " + (guest?.profile?.lastName ?: StringUtils.EMPTY)
        }

    fun regenAnonId(): String {
        val seed = uuid
        preferences.anonId = seed
        Log.d(TAG, "regen: $seed")
        return seed
    }

    /**
     * Logged in gives the SWID, which may be null; otherwise the anonymous ID, which is created on
     * first use.
     */
    val userId: String?
        get() = if (isLoggedIn) SWID else anonId

    protected fun fetchToken() {
        OneID.shared().getToken(object : OneIDCallback<TokenCallbackData> {

            override fun onSuccess(tokenCallbackData: TokenCallbackData) {
                val s = tokenCallbackData.token
                token = s?.accessToken ?: StringUtils.EMPTY
                Log.d(TAG, "fetchToken:" + if (token.isEmpty()) "empty" else "received")
            }

            override fun onFailure(tokenCallbackData: TokenCallbackData) {
                token = StringUtils.EMPTY
                Log.d(TAG, "fetchToken-error:" + tokenCallbackData.error)
            }

        })
    }

    private fun fetchUNID() {
        OneID.shared().getUNID(object : OneIDCallback<UnidCallbackData> {

            override fun onSuccess(tokenCallbackData: UnidCallbackData) {
                val s = tokenCallbackData.result
                // Reads the "unid" entry of the result map; a null map or a missing key gives an
                // empty string.
                unid = if (s != null) s[UNID] ?: StringUtils.EMPTY else StringUtils.EMPTY
                Log.d(TAG, "fetchUnid:" + unid)
            }

            override fun onFailure(tokenCallbackData: UnidCallbackData) {
                unid = StringUtils.EMPTY
                Log.d(TAG, "fetchUnid-error:" + tokenCallbackData.error)
            }

        })
    }

    /**
     * Receivers of ACTION_AUTH_CHANGE read the new state from the boolean extra "LOGGED_IN".
     */
    fun notifyAuthChange(isLoggedIn: Boolean) {
        val intent = Intent(ACTION_AUTH_CHANGE)
        intent.putExtra(KEY_LOGGED_IN, isLoggedIn)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Calls the SWID getter, so reading this property can also write the SWID to preferences.
     */
    val swidOrUnid: String
        get() = getSwidOrUnid(isLoggedIn, SWID, unid)

    private fun initSession(context: Context) {
        // The flag makes a second call a no-op, so OneID is initialized at most once per instance.
        if (!isServiceStarted) {
            val callLetters = context.getString(R.string.call_letters)
            val authClientId = context.getString(R.string.auth_client_id, callLetters)

            // Non-debug release builds use the production environment with error-level logging;
            // every other build uses staging with trace logging.
            val env = if (Utils.isNonDebugRelease()) OneID.Environment.PROD else OneID.Environment.STG
            val cssFile = context.getString(R.string.auth_css_override, callLetters.lowercase())
            // The URL constructor throws MalformedURLException if the formatted resource is not a
            // valid URL, and that would make construction fail.
            val url = URL(cssFile)

            Log.d(TAG, "initialize OneID session")
            val config = Config(
                env,
                authClientId,
                "en-US",
                url,
                if (Utils.isNonDebugRelease()) OneID.LogLevel.ERROR else OneID.LogLevel.TRACE
            )
            OneID.initialize(config, object : OneIDListener {
                override fun onTokenRefreshFailure() {
                    Log.d(TAG, "onTokenRefreshFailure")
                }

                override fun onTokenRefreshSuccess() {
                   Log.d(TAG, "onTokenRefreshSuccess")
                }

                override fun onLogout() {
                   Log.d(TAG, "onLogout")
                    // Clearing the flag lets the next login success pass the guard in
                    // showLoginScreen.
                    preferences.loggedIn = false
                    if (!isCallingLogout) {
                        isCallingLogout = false
                        listener?.onLogout()
                        // update broadcast
                        notifyAuthChange(false)
                    }
                }
            }, context)
            isServiceStarted = true
        }
    }

    internal fun notifyProfile(profile: Profile) {
        val intent = Intent("com.soldedor.android.ACTION_OTV_PROFILE")
        intent.putExtra("OTV_PROFILE", profile)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Removes braces and hyphens from the SWID when logged in, otherwise from the UNID; a null
     * UNID gives an empty string.
     */
    fun getPpid(isLoggedIn: Boolean, swid: String, unid: String?) =
        alphaNumericId(if (isLoggedIn) swid else unid)

    /**
     * When logged in with a null SWID this falls through to the UNID, so it returns an empty
     * string only if the chosen IDs are null.
     */
    fun getSwidOrUnid(isLoggedIn: Boolean, swid: String?, unid: String?): String =
        when {
            (isLoggedIn && swid != null) -> alphaNumericId(swid)
            (unid != null) -> alphaNumericId(unid)
            else -> StringUtils.EMPTY
        }

    /**
     * Strips only '{', '}' and '-', so "{AB-12}" becomes "AB12"; null becomes empty.
     */
    private fun alphaNumericId(id: String?) = id?.replace("[{}-]".toRegex(), StringUtils.EMPTY) ?: StringUtils.EMPTY

    /**
     * getInstance(context, preferences) builds the Authenticator once; later calls return it and
     * ignore their arguments.
     */
    companion object: SingletonHolder<Authenticator, Context, AppPreferences>(::Authenticator)

    /**
     * This block comes after every property initializer, so the UNID key, unid and token already
     * hold their defaults and cannot overwrite values the fetches set.
     */
    init {
        abcAnalyticsCache = AbcAnalyticsCache.getInstance()

        /**
         * The session is configured first, so the token and UNID requests go through an
         * initialized OneID.
         */
        initSession(context)
        AbcApplication.getRefWatcher(context).watch(this)
        fetchToken()
        fetchUNID()
    }
}
