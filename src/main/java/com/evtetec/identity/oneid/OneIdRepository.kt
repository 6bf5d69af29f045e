/*
 * Wraps the OneID SDK as a reactive identity source. Each operation first gets the shared OneID
 * instance, initializing the SDK when needed. It then makes an SDK call whose callback arrives
 * through a result adapter and turns that callback into an IdentityResult. Logins, account
 * creation, profile updates and logouts are pushed onto a BehaviorRelay of deferred profile/event
 * pairs, which stateStream flattens in order. UI flows run on the main thread, while token fetches
 * and the initial guest lookup move to ioScheduler.
 */
package com.evtetec.identity.oneid

import android.content.Context
import android.content.res.Configuration
import com.evtetec.extension.rx.justSingle
import com.evtetec.extension.rx.tryOnSuccess
import com.evtetec.id.android.Config
import com.evtetec.id.android.Entitlement
import com.evtetec.id.android.Guest
import com.evtetec.id.android.GuestCallbackData
import com.evtetec.id.android.Marketing
import com.evtetec.id.android.NotInitialized
import com.evtetec.id.android.OneID
import com.evtetec.id.android.OneIDError
import com.evtetec.id.android.OneIDListener
import com.evtetec.id.android.OneIDState
import com.evtetec.id.android.OptionalConfigs
import com.evtetec.id.android.TokenCallbackData
import com.evtetec.id.android.UpdateProfileCallbackData
import com.evtetec.identity.core.ErrorReason
import com.evtetec.identity.core.IdentityEvent
import com.evtetec.identity.core.IdentityResult
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.core.IdentityStateSource
import com.evtetec.log.LogRegistry
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * ioScheduler defaults to Schedulers.io() and is used for token fetches and the first guest
 * lookup.
 */
class OneIdRepository(
    private val appContext: Context,
    private val config: OneIdConfig,
    private val ioScheduler: Scheduler = Schedulers.io()
) : IdentityStateSource<ActivityContext, OneIdProfile> {

    private val failureRelay = PublishRelay.create<Single<IdentityResult.Failure<OneIdProfile>>>()
    /**
     * Lazy, so the initial entry is not built until the relay is first used; that cached entry is
     * replayed to each new subscriber until a later event replaces it.
     */
    private val identityRelay by lazy { BehaviorRelay.createDefault(createCachedOneId()) }
    private val oneIdListener = object : OneIDListener {
        // The logout entry holds a Single that looks up the OneID again and builds a profile
        // carrying only the swid; it runs only when stateStream reaches it.
        override fun onLogout() = identityRelay.accept(
            Single.just(fetchOneId().map { OneIdProfile(it.swid) } to IdentityEvent.LOGOUT)
        )

        override fun onTokenRefreshFailure() {
            LogRegistry.warningSink.log("OneIDListener onTokenRefreshFailure() invoked.")
        }

        override fun onTokenRefreshSuccess() {
            LogRegistry.warningSink.log("OneIDListener onTokenRefreshSuccess() invoked.")
        }
    }

    /**
     * Both concatMapSingle steps keep entries in the order they were accepted: the first unwraps
     * the outer Single into a pair, the second waits for the profile before emitting. Each
     * subscriber runs the inner Singles itself.
     */
    override val stateStream: Observable<IdentityState<OneIdProfile>>
        get() = identityRelay.concatMapSingle { it }
            .concatMapSingle { (single, event) ->
                single.map { IdentityState(it, event) }
            }

    /**
     * One adapter is created per call and passed to getToken as its callback. The result fails
     * with the SDK's throwable, or a bare IOException when none is given, if the response is
     * unsuccessful or the id token is null or blank.
     */
    fun fetchAccessToken(): Single<String> = OneIdResultAdapter<TokenCallbackData>().let { subject ->
        fetchOneId()
            .observeOn(ioScheduler)
            .flatMap { oneId ->
                subject.results
                    .doOnSubscribe {
                        oneId.getToken(subject)
                    }
            }
            .flatMap { response ->
                if (response.success.not() || response.token?.idToken.isNullOrBlank()) {
                    Single.error<String>(response.error?.throwable ?: IOException())
                } else {
                    Single.just(response.token?.idToken ?: "")
                }
            }
    }

    /**
     * Same flow as refreshIdentity: launches the identity flow with no prefilled login value.
     */
    fun signIn(requestType: ActivityContext): Single<IdentityResult<OneIdProfile>> =
        fetchIdentityFlow(requestType)

    fun logout(): Single<IdentityResult<OneIdProfile>> {
        // Completes once the logout event has been published to the state stream.
        return fetchOneId()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { oneId ->
                stateStream
                    .filter { it.event == IdentityEvent.LOGOUT }
                    .map<IdentityResult<OneIdProfile>> { IdentityResult.Success(it) }
                    .firstOrError()
                    .doOnSubscribe {
                        // The LOGOUT filter is already subscribed when logout() runs, so the entry
                        // pushed by oneIdListener.onLogout is observed.
                        oneId.logout()
                    }
                    .subscribeOn(AndroidSchedulers.mainThread())
            }
    }

    fun refreshIdentity(requestType: ActivityContext): Single<IdentityResult<OneIdProfile>> =
        fetchIdentityFlow(requestType)

    /**
     * Launches the profile screen. On success it publishes ACCOUNT_UPDATED with a profile built
     * from the returned guest. On failure it maps the error through toFailureState, so callers get
     * Success or Failure values rather than errors.
     */
    fun fetchIdentityFlowPublic(requestType: ActivityContext): Single<IdentityResult<OneIdProfile>> {
        val subject = OneIdResultAdapter<UpdateProfileCallbackData>()
        return fetchOneId()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { oneId: OneID ->
                subject.results
                    .doOnSubscribe { oneId.launchProfile(requestType.activity, subject, optionalConfigs(requestType.activity)) }
                    .map<IdentityResult<OneIdProfile>> { updateProfileCallbackData ->
                        if (updateProfileCallbackData.success) {
                            val profile = toOneIdProfile(oneId, updateProfileCallbackData.guest)
                            val identityEvent = IdentityEvent.ACCOUNT_UPDATED
                            // Wrapped as a Single of a pair to match identityRelay's element type;
                            // stateStream emits it after any earlier entries.
                            identityRelay.accept(Single.fromCallable { Single.just(profile) to identityEvent })
                            IdentityResult.Success(IdentityState(profile, identityEvent))
                        } else {
                            val failure = updateProfileCallbackData.error.toFailureState()
                            failureRelay.accept(Single.just(failure))
                            failure
                        }
                    }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Launches sign-in, then mapWithContext re-reads the guest and mapGuestCallback turns the
     * callback into a result and publishes it.
     */
    private fun fetchIdentityFlow(
        context: ActivityContext,
        loginValue: String? = null
    ): Single<IdentityResult<OneIdProfile>> {
        val referenceAdapter = OneIdResultAdapter<GuestCallbackData>()
        return fetchOneId()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { oneId: OneID ->
                referenceAdapter.results
                    .doOnSubscribe {
                        // Runs on the main thread only when the result Single is subscribed
                        // through the compose chain in the next step.
                        oneId.launchIdentityFlow(
                            context.activity, loginValue, referenceAdapter, optionalConfigs(context.activity)
                        )
                    }
                    .let { (oneId to it).justSingle() }
            }
            .flatMap { (oneId, guest) ->
                guest
                    .compose(context.activity.mapWithContext())
                    .compose(mapGuestCallback(oneId))
            }
    }

    /**
     * Builds the relay's first entry: the OneID is fetched on the main thread, the entry is made
     * on ioScheduler, and a failure is retried once. cache() gives every subscriber that one
     * outcome, but the guest lookup inside is a fresh fromCallable, run each time it is
     * subscribed.
     */
    private fun createCachedOneId(): Single<Pair<Single<OneIdProfile>, IdentityEvent>> {
        return fetchOneId()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(ioScheduler)
            .map { oneId ->
                Single.fromCallable {
                    toOneIdProfile(oneId, oneId.getGuest())
                } to IdentityEvent.INITIALIZED
            }
            .retry(1)
            .cache()
    }

    private fun fetchOneId(): Single<OneID> = sharedOneId

    /**
     * Emits OneID.shared() when the SDK is ready. On NotInitialized it initializes the SDK from
     * config and the application context, then reads shared() again, retrying that pair once;
     * other errors pass through. share().firstOrError() lets concurrent subscribers join one
     * attempt, and a later subscriber starts a new one.
     */
    private val sharedOneId: Single<OneID> by lazy {
        Single.create { emitter: SingleEmitter<OneID> ->
            try {
                emitter.tryOnSuccess(OneID.shared())
            } catch (notInitialized: NotInitialized) {
                emitter.onError(notInitialized)
            }
        }.onErrorResumeNext { throwable: Throwable ->
            if (throwable is NotInitialized) {
                val sdkConfig: Config = config.toSdkConfig()
                val context = appContext.applicationContext
                initializeOneId(sdkConfig, context)
                    .andThen(Single.defer { Single.just(OneID.shared()) })
                    .retry(1)
            } else {
                Single.error<OneID>(throwable)
            }
        }.toObservable().share().firstOrError()
    }

    /**
     * Completes on Ready and fails with OneIdException on PermanentFailure. The filter drops
     * intermediate states, so the Initializing and Renewing branch only completes the when. Errors
     * are logged and still propagated.
     */
    private fun initializeOneId(config: Config, context: Context): Completable {
        val stateSubject = OneIdStateObserver()

        return stateSubject.observeStates().doOnSubscribe {
            // Called from doOnSubscribe, after the state stream is subscribed, with the listener
            // that handles logout.
            OneID.initialize(config,
                oneIdListener,
                context,
                null,
                stateSubject
            )
        }.filter { it == OneIDState.PermanentFailure || it == OneIDState.Ready }
            .take(1)
            .flatMapCompletable { state ->
                when (state) {
                    OneIDState.PermanentFailure -> Completable.error(OneIdException("OneID failed to initialize."))
                    OneIDState.Ready, OneIDState.Initializing, OneIDState.Renewing -> Completable.complete()
                }
            }.doOnError {
                LogRegistry.warningSink.logThrowable(it)
            }
    }

    private fun mapGuestCallback(oneId: OneID): SingleTransformer<GuestCallbackData, IdentityResult<OneIdProfile>> =
        SingleTransformer { guestCallback ->
            guestCallback.map<IdentityResult<OneIdProfile>> { guestCallbackData ->
                if (guestCallbackData.success) {
                    val profile = toOneIdProfile(oneId, guestCallbackData.guest)
                    // accountCreated is nullable: only true gives ACCOUNT_CREATED, while false or
                    // null gives LOGIN.
                    val identityEvent = if (guestCallbackData.accountCreated == true) {
                        IdentityEvent.ACCOUNT_CREATED
                    } else {
                        IdentityEvent.LOGIN
                    }
                    identityRelay.accept(Single.fromCallable { Single.just(profile) to identityEvent })
                    IdentityResult.Success(IdentityState(profile, identityEvent))
                } else {
                    val failure = guestCallbackData.error.toFailureState()
                    failureRelay.accept(Single.just(failure))
                    failure
                }
            }.subscribeOn(AndroidSchedulers.mainThread())
        }

    /**
     * Example: code "USER_CANCELLED" gives ErrorReason.USER_CANCELLED, and any unlisted code gives
     * UNKNOWN. A null error gives UNKNOWN with an empty message and a null throwable.
     */
    private fun OneIDError?.toFailureState(): IdentityResult.Failure<OneIdProfile> {
        val oneIdError = this
        LogRegistry.debugSink.log("Failure to sign in: $oneIdError")
        val errorReason = when (oneIdError?.code) {
            "INVALID_STATE" -> ErrorReason.INVALID_STATE
            "USER_CANCELLED" -> ErrorReason.USER_CANCELLED
            else -> ErrorReason.UNKNOWN
        }
        return IdentityResult.Failure(errorReason, oneIdError?.message ?: "", oneIdError?.throwable)
    }

    private fun isDarkMode(context: Context): Boolean {
        // Only UI_MODE_NIGHT_YES in the masked night bits counts; UI_MODE_NIGHT_NO or an undefined
        // night mode gives false.
        return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    private fun optionalConfigs(context: Context): OptionalConfigs {
        // Dark display is used when config forces it or the context is in night mode.
        val builder = OptionalConfigs.OptionalConfigsBuilder()
            .displayOptions(config.forceDarkMode || isDarkMode(context))
        // Reporting values are only sent when both context and source are set.
        val reportingValues = if (!config.oneIdContext.isNullOrBlank()) {
            // Blank counts as unset, so a whitespace-only context or source also gives an empty
            // map.
            if (!config.oneIdSource.isNullOrBlank()) {
                mapOf("context" to config.oneIdContext, "source" to config.oneIdSource)
            } else {
                emptyMap()
            }
        } else {
            emptyMap()
        }
        return builder.reportingValues(reportingValues).build()
    }

    /**
     * Re-fetches the guest after a successful identity flow, keeping the original accountCreated flag.
     */
    private fun Context.mapWithContext(): SingleTransformer<GuestCallbackData, GuestCallbackData> =
        SingleTransformer { identityResult ->
            identityResult.flatMap { initialGuestCallbackData ->
                if (initialGuestCallbackData.success) {
                    val referenceAdapter = OneIdResultAdapter<GuestCallbackData>()
                    // On success the guest is fetched again on the main thread. The second
                    // callback's success flag, guest and error are what mapGuestCallback sees.
                    fetchOneId()
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap { oneId ->
                            referenceAdapter.results
                                .doOnSubscribe {
                                    oneId.getGuest(this, referenceAdapter, true)
                                }
                        }
                        .map { guestResult ->
                            guestResult.copy(
                                accountCreated = initialGuestCallbackData.accountCreated
                            )
                        }
                } else {
                    // Failures skip the second lookup and reach mapGuestCallback unchanged.
                    Single.just(initialGuestCallbackData)
                }
            }
        }

    /**
     * A null guest gives a profile with only the swid. Otherwise a missing email or s2 becomes "",
     * and missing entitlement or marketing lists become empty. The country flag is true only for
     * "us" in any case, so a null or "CA" country gives false.
     */
    private fun toOneIdProfile(oneId: OneID, guest: Guest?): OneIdProfile {
        return guest?.let {
            OneIdProfile(
                oneId.swid,
                oneId.isLoggedIn,
                it.profile?.email ?: "",
                it.s2 ?: "",
                it.entitlements?.map { it.toEntitlement() } ?: listOf(),
                it.profile?.username,
                it.profile?.countryCodeDetected.equals("us", ignoreCase = true),
                it.marketing?.map { it.toMarketing() } ?: listOf()
            )
        } ?: OneIdProfile(oneId.swid)
    }

    /**
     * A null source name becomes ""; productId passes through as is.
     */
    private fun Entitlement.toEntitlement() =
        OneIdEntitlement(digitalAssetSourceName ?: "", productId)

    private fun Marketing.toMarketing() =
        OneIdMarketing(code, status, subscribed, textID)
}
