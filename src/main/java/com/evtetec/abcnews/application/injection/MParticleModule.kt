/*
 * Wires telemetry into the dependency graph: an identity-event listener, a Sentry error reporter
 * and an mParticle receiver, with the last two added to the TelxReceiver set. The mParticle
 * initializer first runs the identity-listener Completable. It then takes the first identity state
 * and the third-party consent status, registers a broadcast receiver on the main thread and turns
 * both into MParticleInitData. Every (MParticleApi) -> Completable in the set is handed to
 * QueuedMParticleApi as doOnInitialized. Queue errors go through one shared handler that
 * dispatches a ProblemException on the courier.
 */
package com.evtetec.abcnews.application.injection

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named

import android.app.Application
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.evtetec.abcnews.application.telemetry.ApplicationContext
import com.evtetec.abcnews.application.telemetry.CreationTimestamp
import com.evtetec.abcnews.application.telemetry.adapters.applyUserContext
import com.evtetec.abcnews.application.telemetry.events.AccountCreatedEvent
import com.evtetec.abcnews.application.telemetry.events.LoginEvent
import com.evtetec.abcnews.application.telemetry.events.LogoutEvent
import com.evtetec.abcnews.core.R
import com.evtetec.common.DeviceInformationProvider
import com.evtetec.courier.EventChainNode
import com.evtetec.identity.core.IdentityEvent
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdProfile
import com.evtetec.model.core.ConsentState
import com.evtetec.mparticle.kits.adobe.AdobeMediaKit
import com.evtetec.mparticle.kits.comscore.ComscoreKit
import com.evtetec.mparticle.kits.conviva.ConvivaKit
import com.evtetec.mparticle.kits.nielsen.NielsenDisneyKit
import com.evtetec.telx.TelxReceiver
import com.evtetec.telx.context.ApplicationTelxContext
import com.evtetec.telx.event.ProblemException
import com.evtetec.telx.mparticle.LoggedInIdentity
import com.evtetec.telx.mparticle.LoginIdentity
import com.evtetec.telx.mparticle.MParticleApi
import com.evtetec.telx.mparticle.MParticleConfiguration
import com.evtetec.telx.mparticle.MParticleInitData
import com.evtetec.telx.mparticle.QueuedMParticleApi
import com.evtetec.telx.mparticle.identity.login.LoginIdentityStrategy
import com.evtetec.telx.sentry.QueuedSentryReporter
import com.evtetec.telx.sentry.SentryConfig
import com.evtetec.telx.sentry.SentryDelegate
import com.mparticle.MParticle
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import javax.inject.Provider

@Module
@JvmSuppressWildcards
class MParticleModule {

    @Provides
    fun subscribeIdentityListener(
        applicationCourier: EventChainNode,
        serviceSubcomponent: ServiceSubcomponent,
        oneIdIdentityStateTelxListener: (EventChainNode, IdentityState<OneIdProfile>) -> Unit
    ): Completable = Completable.fromAction {
        // The subscription starts only when the returned Completable is subscribed, which the
        // initializer does through andThen. From then on, every identity state is passed to the
        // listener together with the courier.
        serviceSubcomponent.identityService().stateStream.subscribe { event ->
            oneIdIdentityStateTelxListener(applicationCourier, event)
        }
    }

    /**
     * Maps identity events to courier events: only login, logout and account creation dispatch
     * anything, and the other listed events do nothing.
     */
    @Provides
    fun getIdentityListener(): (EventChainNode, IdentityState<OneIdProfile>) -> Unit = {
        applicationCourier,
        profile ->
        when (profile.event) {
            IdentityEvent.LOGIN -> applicationCourier.dispatch(LoginEvent)
            IdentityEvent.LOGOUT -> applicationCourier.dispatch(LogoutEvent)
            IdentityEvent.ACCOUNT_CREATED -> applicationCourier.dispatch(AccountCreatedEvent)
            IdentityEvent.INITIALIZED,
            IdentityEvent.ACCOUNT_UPDATED,
            IdentityEvent.ACCOUNT_DELETED,
            IdentityEvent.REFRESH_SUCCESS,
            IdentityEvent.REFRESH_NEEDED -> Unit
        }
    }

    /**
     * The courier is fetched from the Provider each time an error arrives, not when the handler is
     * created, and the error is dispatched together with the original throwable.
     */
    @Provides
    fun getExceptionHandler(courierProvider: Provider<EventChainNode>): (Throwable) -> Unit = { error ->
        courierProvider.get().dispatch(ProblemException("Exception in receiver queue.", error))
    }

    @Provides
    @IntoSet
    fun createSentryErrorReporter(
        application: Application,
        serviceSubcomponent: ServiceSubcomponent,
        sentryWrapper: SentryDelegate,
        exceptionHandler: (Throwable) -> Unit,
        @Named("sentryDataSourceName") dataSourceName: String
    ): TelxReceiver {
        // Only the first identity state is used; if the stream completes without emitting,
        // firstOrError signals an error instead of a config.
        val identityState = serviceSubcomponent.identityService().stateStream.firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
        // The Sentry config takes the swid from that first state's profile, so later identity
        // changes do not reach it here.
        val dataSource = identityState.map { state -> buildSentryDataSource(state, application, dataSourceName) }
        return QueuedSentryReporter(sentryWrapper, dataSource, exceptionHandler)
    }

    @Provides
    fun createSentryWrapper(serviceSubcomponent: ServiceSubcomponent): SentryDelegate {
        return SentryDelegate(serviceSubcomponent.sentryDependencies())
    }

    /**
     * Adds a hook to the set that runs after initialization. For each receiver it pairs the first
     * ApplicationTelxContext with the first ApplicationContext and applies both as user context,
     * along with device information and a new CreationTimestamp. If either source completes before
     * emitting, the zip ends empty and applyUserContext is not called. ignoreElement turns the
     * result into a Completable.
     */
    @Provides
    @IntoSet
    fun createDoOnInitializedHook(
        abcApplicationTelexContextSource: Observable<ApplicationContext>,
        applicationTelxContextSource: Observable<ApplicationTelxContext>,
        application: Application
    ): (MParticleApi) -> Completable = { receiver ->
        applicationTelxContextSource.firstElement().zipWith(
            abcApplicationTelexContextSource.firstElement(),
            BiFunction { appTelxContext: ApplicationTelxContext, abcNewsTelxContext: ApplicationContext ->
                applyUserContext(
                    receiver,
                    abcNewsTelxContext,
                    appTelxContext,
                    DeviceInformationProvider(application).createContext(),
                    CreationTimestamp()
                )
            }
        ).ignoreElement()
    }

    /**
     * Adds the QueuedMParticleApi it is given to the TelxReceiver set, next to the Sentry
     * reporter.
     */
    @Provides
    @IntoSet
    fun asTelxReceiver(mParticleReceiver: QueuedMParticleApi): TelxReceiver = mParticleReceiver

    @Provides
    fun createMParticleConfiguration() = MParticleConfiguration(true)

    /**
     * The hook set becomes a list for doOnInitialized, and the environment is always Production.
     */
    @Provides
    fun createMParticleReceiver(
        initializer: Single<MParticleInitData>,
        configuration: MParticleConfiguration,
        doOnInitialized: Set<@JvmSuppressWildcards (MParticleApi) -> Completable>,
        exceptionHandler: (Throwable) -> Unit
    ): QueuedMParticleApi = QueuedMParticleApi(
        initializer = initializer,
        doOnInitialized = doOnInitialized.toList(),
        loginIdentityStrategy = LoginIdentityStrategy.OtherIdentityStrategy,
        kits = mapOf(
            159 to ConvivaKit::class.java,
            157 to ComscoreKit::class.java,
            158 to NielsenDisneyKit::class.java,
            124 to AdobeMediaKit::class.java
        ),
        environment = MParticle.Environment.Production,
        configuration = configuration,
        queueExceptionHandler = exceptionHandler
    )

    @Provides
    fun createMParticleInitializer(
        application: Application,
        serviceSubcomponent: ServiceSubcomponent,
        @Named("mParticleApiKey") apiKey: String,
        @Named("mParticleApiSecret") apiSecret: String,
        oneIdIdentityListenerCompletable: Completable,
    ):
        Single<MParticleInitData> {

        // Order matters here: andThen starts the identity listener before the first identity state
        // is read. The consent lookup waits at most 5 seconds. A timeout, an error or an empty
        // stream all become ConsentState.ERROR, so a consent failure does not fail this Single.
        return oneIdIdentityListenerCompletable
        .andThen(serviceSubcomponent.identityService().stateStream.firstOrError())
        .zipWith(
            serviceSubcomponent.marketingPrivacyService()
                .shareStatus()
                .firstOrError()
                .timeout(5, TimeUnit.SECONDS)
                .map { privacyData -> privacyData.thirdParty }
                .onErrorReturnItem(ConsentState.ERROR),
            BiFunction { identityState: IdentityState<OneIdProfile>, consentState: ConsentState ->
                Pair(identityState, consentState)
            }
        )
        .observeOn(AndroidSchedulers.mainThread())
        .map(
            Function { (identityState: IdentityState<OneIdProfile>, consentStatus: ConsentState) ->
                // Receiver for the mParticle service-provider broadcast
                val filter = IntentFilter("MPARTICLE_SERVICE_PROVIDER_ACTIVE_157")
                // This runs on the main thread because of the observeOn above, and
                // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app.
                ContextCompat.registerReceiver(
                    application,
                    MParticleServiceReceiver(serviceSubcomponent.marketingPrivacyService()),
                    IntentFilter(filter),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )

                buildMParticleConfig(
                    profile = identityState.profile,
                    application = application,
                    consentStatus = consentStatus,
                    apiKey = apiKey,
                    apiSecret = apiSecret
                )
            }
        )
    }

    /**
     * The data plan id and version are fixed. The identity form depends on the login state, and
     * the consent string depends on the consent status.
     */
    private fun buildMParticleConfig(
        profile: OneIdProfile,
        application: Application,
        consentStatus: ConsentState,
        apiKey: String,
        apiSecret: String
    ): MParticleInitData {
        val logLevel = application.resources.getString(R.string.log_level)

        // A logged-out profile yields a LoginIdentity with only the swid, while a logged-in
        // profile also carries the email.
        val identity = if (profile.isLoggedIn.not()) {
            LoginIdentity(profile.swid)
        } else {
            LoggedInIdentity(profile.swid, profile.email)
        }

        // Worked cases: OPT_IN gives "1" and OPT_OUT gives "0". Any other state, including the
        // ERROR that follows a consent timeout, gives an empty string.
        val ccpaConsent = when (consentStatus) {
            ConsentState.OPT_IN -> "1"
            ConsentState.OPT_OUT -> "0"
            else -> ""
        }

        return MParticleInitData(
            context = application,
            apiKey = apiKey,
            apiSecret = apiSecret,
            fcmSenderId = logLevel,
            identity = identity,
            dataPlanId = "mvp",
            dataPlanVersion = 1,
            oneTrustConsent = ccpaConsent
        )
    }

    /**
     * The Sentry config combines the application context, the injected data source name and the
     * profile's swid.
     */
    private fun buildSentryDataSource(
        state: IdentityState<OneIdProfile>,
        application: Application,
        dataSourceName: String
    ): SentryConfig = SentryConfig(
        context = application,
        dataSourceName = dataSourceName,
        swid = state.profile.swid
    )
}
