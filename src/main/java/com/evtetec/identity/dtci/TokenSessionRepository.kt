/*
 * Keeps a network token for a session service current: it reuses an unexpired stored token or
 * opens a new session from the first identity state, registers purchase receipts against that
 * session, and reacts to login, account creation and logout. Three subscriptions made in init
 * drive the work: the stored-token check, the identity-event pipeline and the purchase stream.
 * Each new token goes through saveToken, which pushes it into a replaying relay and persists it
 * under one preference key, so observeTokenChanges sees it at once and later starts can reuse it.
 * Session updates and token-state changes are published through separate relays that callers
 * observe.
 */
package com.evtetec.identity.dtci

import android.util.Base64
import com.evtetec.api.session.MigrateApi
import com.evtetec.api.session.SessionApi
import com.evtetec.api.session.data.DtciSession
import com.evtetec.api.session.data.DtciSessionAccount
import com.evtetec.api.session.data.DtciSessionCreateBody
import com.evtetec.api.session.data.DtciSessionReceipt
import com.evtetec.api.session.data.DtciSessionReceiptDetail
import com.evtetec.api.session.data.DtciSessionRegisterBody
import com.evtetec.api.session.data.IdentifierType
import com.evtetec.api.session.data.PurchaseType
import com.evtetec.dtci.cuento.configuration.endpoint.SessionEndpoint
import com.evtetec.helper.app.PreferenceStore
import com.evtetec.identity.core.IdentityEvent
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdProfile
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.identity.token.TokenChecker
import com.evtetec.identity.token.TokenProvider
import com.evtetec.identity.token.TokenState
import com.evtetec.log.LogRegistry
import com.evtetec.purchase.PurchaseRepository
import com.evtetec.purchase.model.Purchase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Date

/**
 * Every property below is initialised before init runs, so tokenStream already exists when the
 * init subscriptions use it.
 */
@Suppress("LongParameterList")
class TokenSessionRepository(
    private val sessionApi: SessionApi,
    private val migrateApi: MigrateApi,
    private val oneIdRepository: OneIdRepository,
    private val purchaseRepository: PurchaseRepository,
    private val endpointRepository: SessionEndpoint,
    private val preferenceRepository: PreferenceStore,
    private val configuration: DtciTokenRepositoryConfiguration,
    private val tokenMigrationPredicate: TokenChecker
) : TokenProvider {

    /**
     * Emits TokenState.Cleared only when a token migration fails; being a PublishSubject, late
     * subscribers miss earlier states.
     */
    private val tokenStateRelay = io.reactivex.subjects.PublishSubject.create<TokenState>()
    /**
     * Holds the current token and replays the latest value to new subscribers; an empty string
     * means no token after clear or a failed session creation.
     */
    private val tokenRelay = com.jakewharton.rxrelay2.BehaviorRelay.create<String>()
    /**
     * Carries one TokenUpdate per handled identity event, emitted only after the token has been
     * saved.
     */
    private val sessionRelay = com.jakewharton.rxrelay2.PublishRelay.create<TokenUpdate>()

    private val disposables = CompositeDisposable()
    /**
     * Subscribing again after a previous run finished sends a new session request, because share
     * only joins subscribers while a run is in flight.
     */
    private val tokenStream: Observable<String> = createTokenStream()

    /**
     * The stored token is reused only when it decodes and its expiry lies in the future; an
     * undecodable token counts as expired, and an absent or expired one triggers a new session
     * through tokenStream.
     */
    init {
        // use the stored token while it is still valid, otherwise fall back to the session stream
        preferenceRepository.observeString(NETWORK_TOKEN_PREFERENCE, null)
            .filter { !isExpired(it) }
            .doOnSuccess { tokenRelay.accept(it) }
            .toObservable()
            .switchIfEmpty(tokenStream)
            .subscribe()
            .addTo(disposables)

        // flatMap lets events overlap, so a login and a following logout can both be in flight and
        // their updates may arrive in completion order.
        oneIdRepository.stateStream
            .flatMapSingle { pairTokenWithState(it) }
            .flatMap { handleTokenEvent(it) }
            .subscribe { applyTokenUpdate(it) }
            .addTo(disposables)

        // Each token from a purchase registration replaces the stored one.
        createPurchaseStream()
            .subscribe { saveToken(it) }
            .addTo(disposables)
    }

    // Purchases Logic

    private fun hasPurchases(it: Set<Purchase>) = it.isNotEmpty()

    /**
     * Registers a list of purchases to the DTCI service.
     */
    private fun registerPurchases(purchases: Set<Purchase>, forceRefresh: Boolean = false): Maybe<String> =
        observeTokenChanges()
            .firstOrError()
            .filter { token -> token.isNotBlank() && !forceRefresh }
            .switchIfEmpty(observeToken())
            .map { token -> buildRegisterBody(purchases, token) }
            .flatMapMaybe { registerSession(it) }
            .doOnError { reportRegisterError(purchases, it) }
            .doOnSuccess { markPurchasesRegistered(purchases, it) }
            .onErrorResumeNext(Maybe.empty<DtciSession>())
            .map { extractSessionId(it) }

    /**
     * Registration reuses the latest relay token unless it is blank or a refresh is forced, in
     * which case a fresh session is opened; failures are reported to the purchase repository with
     * the purchases and then swallowed, and success marks them restored.
     */
    private fun createPurchaseStream(): Observable<String> =
        purchaseRepository.observePurchases()
            .let {
                // Without automatic restore the first emission, the purchases already on the
                // device, is skipped, so only later changes register.
                if (configuration.automaticRestoreWithLocalPurchase()) it
                else it.skip(1)
            }
            .filter { hasPurchases(it) }
            .switchMapMaybe { checkPurchaseRegistration(it) }
            .switchMapMaybe { registerPurchases(it) }

    /**
     * A failed identity lookup is logged and yields nothing, so that purchase set is dropped
     * rather than ending the purchase stream.
     */
    private fun checkPurchaseRegistration(purchases: Set<Purchase>): Maybe<Set<Purchase>> =
        oneIdRepository.stateStream.firstOrError()
            .filter { canRegisterPurchases(it) }
            .doOnError { logRegistrationCheckError(it) }
            .onErrorResumeNext(Maybe.empty<IdentityState<OneIdProfile>>())
            .map { dedupePurchases(purchases, it) }

    /**
     * Anonymous users pass only when the configuration allows it.
     */
    private fun canRegisterPurchases(it: IdentityState<OneIdProfile>) =
        it.profile.isLoggedIn || configuration.allowAnonymousRegistration()

    private fun logRegistrationCheckError(e: Throwable) {
        LogRegistry.debugSink.logThrowableWithMessage(e, "Purchases Registration Check error")
    }

    /**
     * Keeps the first purchase for each orderId; two purchases sharing order "A" become one.
     */
    private fun dedupePurchases(purchases: Set<Purchase>, it: IdentityState<OneIdProfile>) =
        purchases.distinctBy { purchase -> purchase.orderId }.toSet()

    // Token Functioning

    /**
     * Creates the shared stream that opens a session for the first identity state
     * and stores the resulting Network Token.
     */
    private fun createTokenStream(): Observable<String> =
        oneIdRepository.stateStream
            .firstOrError()
            .compose(createSessionTransformer())
            .flatMap { sessionBody -> createSession(sessionBody) }
            .doOnSuccess { saveToken(it) }
            .toObservable()
            .share()

    /**
     * Builds the session request from one identity state: a OneId account when logged in,
     * otherwise a device account.
     */
    private fun createSessionTransformer(): SingleTransformer<IdentityState<OneIdProfile>, DtciSessionCreateBody> =
        SingleTransformer { identityState ->
            identityState
                .flatMap { state ->
                    if (state.profile.isLoggedIn) {
                        // If fetching the access token fails, the request falls back to the device
                        // account instead of failing.
                        oneIdRepository.fetchAccessToken()
                            .map { createOneIdAccount(it) }
                            .onErrorResumeNext { fallbackToDeviceAccount(it) }
                    } else {
                        loadAccountFallback()
                    }
                }
                .map { createSessionBody(it) }
        }

    private fun createOneIdAccount(it: String) = DtciSessionAccount(it, IdentifierType.ONE_ID)

    private fun fallbackToDeviceAccount(it: Throwable) = loadAccountFallback()

    private fun createSessionBody(sessionAccount: DtciSessionAccount) =
        DtciSessionCreateBody(sessionAccount)

    /**
     * Uses the stored token decrypted by the device authentication provider, or the configured
     * device id when nothing is stored or decryption returns null.
     */
    private fun loadAccountFallback(): Single<DtciSessionAccount> {
        return preferenceRepository.observeString(NETWORK_TOKEN_PREFERENCE, null)
            .map { configuration.deviceAuthenticationIdProvider.decryptToken(it) ?: configuration.deviceId }
            .defaultIfEmpty(configuration.deviceId)
            .map { createDeviceAccount(it) }
            .toSingle()
    }

    private fun createDeviceAccount(it: String): DtciSessionAccount {
        LogRegistry.warningSink.log("Device authentication ID resolved")
        return DtciSessionAccount(it, IdentifierType.DEVICE)
    }

    /**
     * With ENDPOINT_RETRIES of 2 the create call is tried up to three times; a final failure is
     * reported with an empty purchase set and becomes an empty token.
     */
    private fun createSession(sessionBody: DtciSessionCreateBody): Single<String> =
        endpointRepository.createAuthSession()
            .flatMap { endpoint ->
                sessionApi.create(endpoint, sessionBody)
                    .retry(ENDPOINT_RETRIES)
            }
            .map { extractSessionToken(it) }
            .doOnError { reportPurchaseError(it) }
            .onErrorResumeNext { emptyOnError(it) }

    private fun extractSessionToken(session: DtciSession): String {
        return session.token
    }

    private fun reportPurchaseError(it: Throwable) {
        purchaseRepository.onPurchasesFailed(emptySet(), it)
    }

    private fun emptyOnError(it: Throwable): Single<String> {
        return Single.just("")
    }

    /**
     * Translates the Identity stream into a Sessions stream that handles logins and sends device tokens upstream.
     */
    private fun pairTokenWithState(state: IdentityState<OneIdProfile>): Single<Pair<IdentityEvent, String>> =
        preferenceRepository.observeString(NETWORK_TOKEN_PREFERENCE, "")
            .toSingle("")
            .map { existing -> Pair(state.event, existing) }

    /**
     * Pairs the event with the token stored before it was handled, which decides whether migration
     * runs.
     */
    private fun handleTokenEvent(it: Pair<IdentityEvent, String>): Observable<TokenUpdate> {
        val (event, existing) = it

        // Login and account creation take one snapshot of current purchases, or an empty set if
        // the stream completes without one.
        val userPurchases: Observable<Set<Purchase>> = when (event) {
            IdentityEvent.ACCOUNT_CREATED, IdentityEvent.LOGIN -> {
                purchaseRepository.observePurchases().first(emptySet()).toObservable()
            }
            IdentityEvent.LOGOUT -> {
                // On logout the purchases to restore are read after clear finishes, so
                // registration always starts from an empty token.
                val userPurchases = if (configuration.restorePurchasesOnLogout)
                    purchaseRepository.observePurchases().first(emptySet()).toObservable()
                else
                    Observable.just(emptySet<Purchase>())

                clear().andThen(userPurchases)
            }
            else -> Observable.empty()
        }

        return userPurchases
            .flatMap { dedupeAndRegister(it) }
            .flatMapSingle { exchangeTokenIfNeeded(event, existing, it) }
    }

    /**
     * Non-empty purchases are registered with a forced new session; if registration yields
     * nothing, or there are no purchases, a plain session token is used instead.
     */
    private fun dedupeAndRegister(purchases: Set<Purchase>): Observable<String> {
        return if (purchases.isNotEmpty()) {
            val dedupedPurchases = purchases.distinctBy { it.orderId }.toSet()
            registerPurchases(dedupedPurchases, true).toObservable().switchIfEmpty(tokenStream)
        } else {
            tokenStream
        }
    }

    private fun exchangeTokenIfNeeded(
        event: IdentityEvent,
        existing: String,
        it: String
    ): Single<TokenUpdate> {
        // Migration runs only for login or account creation and only when the token stored before
        // the event is judged stale by tokenMigrationPredicate.
        val tokenExchange = if ((event == IdentityEvent.LOGIN || event == IdentityEvent.ACCOUNT_CREATED) && tokenMigrationPredicate.isStale(existing))
            migrateToken(newToken = it, oldToken = existing)
        else Completable.complete()

        // The update is emitted after migration completes; migration errors are already swallowed,
        // so the update still goes out.
        return tokenExchange.andThen(Single.just(TokenUpdate(it, event)))
    }

    // Common

    private fun applyTokenUpdate(update: TokenUpdate) {
        // Saving first means subscribers to getSessionEvents already see the new token in
        // observeTokenChanges.
        saveToken(update.token)
        sessionRelay.accept(update)
    }

    /**
     * The relay is updated synchronously, while the preference write completes asynchronously.
     */
    private fun saveToken(newToken: String) {
        tokenRelay.accept(newToken)

        // save token for future use
        preferenceRepository.putString(NETWORK_TOKEN_PREFERENCE, value = newToken)
            .subscribe()
            .addTo(disposables)
    }

    /**
     * hide keeps callers from casting back to the relay and pushing events.
     */
    fun getSessionEvents(): Observable<TokenUpdate> = sessionRelay.hide()

    // Migration Logic

    private fun isExpired(encryptedToken: String): Boolean {
        // decode2 reports decode and entitlement failures through the two callbacks; a null result
        // means the token is treated as expired.
        val decoded = configuration.tokenParser.decode2(encryptedToken,
                { logDecodeError(it) },
                { logEntitlementError(it) })

        val expiration = decoded?.expires ?: return true
        // expires is compared as seconds: an expires of 100 becomes 100000 ms, far below the
        // current time, so the token is expired.
        return expiration * 1000 < Date().time
    }

    /**
     * Sends the new token as a Bearer header together with the old token; on failure it emits
     * Cleared and completes, so callers never see the error.
     */
    private fun migrateToken(newToken: String, oldToken: String): Completable =
        endpointRepository.migratePreferences()
            .flatMapCompletable { migrationUrl ->
                migrateApi.migrate(migrationUrl, "Bearer $newToken", oldToken)
            }
            .doOnError { emitLoggedOut(it) }
            .onErrorComplete()

    private fun clearToken() = tokenRelay.accept("")

    /**
     * The write is committed before the relay is emptied, so the stored value is gone by the time
     * observers see the empty token.
     */
    override fun clear(): Completable =
        preferenceRepository.putString(NETWORK_TOKEN_PREFERENCE, value = "", commit = true)
            .doOnComplete { clearToken() }

    private fun emitLoggedOut(it: Throwable) = tokenStateRelay.onNext(TokenState.Cleared)

    /**
     * Each receipt carries the order data Base64-encoded without line breaks, the signature, and a
     * type taken from the subscription flag.
     */
    private fun buildReceipts(purchases: Set<Purchase>): List<DtciSessionReceipt> {
        return purchases.map { purchase ->
            val encodedOrder =
                Base64.encodeToString(purchase.orderData.toByteArray(), Base64.NO_WRAP)
            val purchaseType =
                if (purchase.subscription) PurchaseType.SUBSCRIPTION else PurchaseType.ONE_TIME_PURCHASE
            val receiptDetail =
                DtciSessionReceiptDetail(encodedOrder, purchase.signature, purchaseType)
            // Every receipt is tagged with the store label "google".
            DtciSessionReceipt("google", receiptDetail)
        }
    }

    private fun logDecodeError(it: Exception) {
        LogRegistry.debugSink.logThrowableWithMessage(it, "Error while decoding token")
    }

    private fun logEntitlementError(it: Exception) {
        LogRegistry.debugSink.logThrowableWithMessage(it, "Json entitlement error")
    }

    // Exchange Token for Session

    /**
     * Emits the Network Token of the shared session stream.
     */
    override fun observeToken(): Single<String> =
        Single.fromObservable(tokenStream)

    /**
     * Replays the latest token and suppresses repeats, so saving the same token twice emits once.
     */
    override fun observeTokenChanges(): Observable<String> =
        tokenRelay.hide().distinctUntilChanged()

    /**
     * Observes a stream that emits key state change events.
     */
    override fun observeTokenState(): Observable<TokenState> = tokenStateRelay.hide()

    /**
     * Like createSession, the register call gets up to three attempts, but errors pass through to
     * the caller.
     */
    private fun registerSession(sessionRegisterBody: DtciSessionRegisterBody): Maybe<DtciSession> =
        endpointRepository.registerAuthSession()
            .flatMap { endpoint ->
                sessionApi.register(endpoint, sessionRegisterBody)
                    .retry(ENDPOINT_RETRIES)
            }
            .toMaybe()

    private fun reportRegisterError(purchases: Set<Purchase>, e: Throwable) {
        purchaseRepository.onPurchasesFailed(purchases, e)
    }

    /**
     * The session token goes first, followed by one receipt per purchase.
     */
    private fun buildRegisterBody(
        purchases: Set<Purchase>,
        it: String
    ) = DtciSessionRegisterBody(it, buildReceipts(purchases))

    private fun markPurchasesRegistered(purchases: Set<Purchase>, session: DtciSession) {
        purchaseRepository.onPurchasesRestored(purchases)
    }

    private fun extractSessionId(it: DtciSession) = it.token

    companion object {
        /**
         * Retry count, not total attempts.
         */
        private const val ENDPOINT_RETRIES = 2L
        /**
         * The single preference key under which the token is both read and written.
         */
        private const val NETWORK_TOKEN_PREFERENCE = "NETWORK_TOKEN"
    }
}
