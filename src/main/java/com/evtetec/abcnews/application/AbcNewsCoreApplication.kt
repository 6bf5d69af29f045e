/*
 * Wires app-wide startup through Dagger method injection, so each @Inject method runs once when
 * the application is injected and receives a subcomponent to pull its collaborators from. The
 * injection methods register the cast error handler, activity lifecycle callbacks, a
 * package-private broadcast receiver, an in-app message listener, telemetry receivers and
 * adapters, and an identity-change pipeline. onCreate sets the global RxJava error handler, then
 * calls the subclass's initializeDependencies, then attaches the courier that injection stored.
 * The courier is shared state: the global error handler and the identity pipeline's error path
 * both send through it.
 */
package com.evtetec.abcnews.application

import android.annotation.SuppressLint
import android.app.Application
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.evtetec.abcnews.application.injection.CastSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.TelemetrySubcomponent
import com.evtetec.abcnews.application.liveactivity.CustomHtmlInAppMessageActionListener
import com.evtetec.abcnews.performance.PerformanceMeasuringApplication
import com.evtetec.componentfeed.viewmodel.repository.RepositoryAction
import com.evtetec.courier.Courier
import com.evtetec.dtci.cuento.core.rx.RxGlobalErrorHandler
import com.evtetec.helper.app.StringHelper
import com.evtetec.identity.core.IdentityEvent
import com.evtetec.log.LogManager
import com.evtetec.log.android.AndroidLogger
import com.evtetec.media.player.chromecast.extensions.ChromecastExtensions
import com.evtetec.telx.event.TelxErrorEvent
import com.evtetec.ui.image.compose.ImageLoaderProvider
import com.evtetec.ui.image.compose.loader.glideImageLoader
import com.jakewharton.rxrelay2.PublishRelay
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

abstract class AbcNewsCoreApplication :
    PerformanceMeasuringApplication(),
    HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var applicationHelper: StringHelper

    /**
     * Set only by setCourier during injection; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var courier: Courier

    @Inject
    fun setCourier(telemetrySubcomponent: TelemetrySubcomponent) {
        courier = telemetrySubcomponent.courier()
    }

    init {
        // Runs at construction, before onCreate and before any injection method, so it applies to
        // everything that logs later.
        LogManager + AndroidLogger()
    }

    @Inject
    @SuppressLint("CheckResult")
    fun registerCastErrorHandler(castSubcomponent: CastSubcomponent) {
        ChromecastExtensions.castContext(this@AbcNewsCoreApplication)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                castSubcomponent.castErrorHandler().register(it)
            }
    }

    @Inject
    fun registerLifecycleCallbacks(serviceSubcomponent: ServiceSubcomponent) {
        registerActivityLifecycleCallbacks(serviceSubcomponent.activityLifecycleCallbacks())
    }

    @Inject
    fun registerSendActionReceiver(
        application: Application,
        telemetrySubcomponent: TelemetrySubcomponent
    ) {
        ContextCompat.registerReceiver(
            application,
            telemetrySubcomponent.sendActionReceiver(),
            IntentFilter("${application.packageName}.SEND_ACTION"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    @Inject
    fun registerInAppMessageListener(
        serviceSubcomponent: ServiceSubcomponent
    ) {
        com.braze.ui.inappmessage.BrazeInAppMessageManager.getInstance().setCustomHtmlInAppMessageActionListener(
            CustomHtmlInAppMessageActionListener(
                serviceSubcomponent.followingRepository(),
                Schedulers.computation()
            )
        )
    }

    protected abstract fun initializeDependencies()

    @SuppressLint("MParticleInitialization")
    override fun onCreate() {
        super.onCreate()

        // Installed before initializeDependencies so Rx errors raised during injection already
        // reach this handler; the courier is attached only afterwards.
        RxJavaPlugins.setErrorHandler(RxGlobalErrorHandler(false))
        initializeDependencies()
        (RxJavaPlugins.getErrorHandler() as RxGlobalErrorHandler).attachCourier(courier)

        ImageLoaderProvider.install(glideImageLoader())

        // Subscribes with no error callback, so a failure goes to the global RxGlobalErrorHandler
        // installed earlier.
        ChromecastExtensions.castContext(this@AbcNewsCoreApplication).subscribe()
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> = dispatchingAndroidInjector

    @Inject
    fun injectRepositoryRemoval(
        serviceSubcomponent: ServiceSubcomponent,
        loginChangeActionsRelay: PublishRelay<RepositoryAction.LoginChangeAction>
    ) {
        initializeRepositoryRemoval(serviceSubcomponent, loginChangeActionsRelay)
    }

    @Inject
    fun bindTelemetryCollections(
        telemetrySubcomponent: TelemetrySubcomponent
    ) {
        telemetrySubcomponent.telemetryConfiguration().receiverRegistry()
            .registerAll(telemetrySubcomponent.telemetryConfiguration().receivers())
        telemetrySubcomponent.telemetryConfiguration().adapterRegistry()
            .registerAll(telemetrySubcomponent.telemetryConfiguration().adapters())
    }

    /**
     * mergeDelayError lets both clears run to the end even if one fails, and reports the error
     * only after both have finished.
     */
    private fun mergeServiceCompletables(serviceSubcomponent: ServiceSubcomponent) =
        Completable.mergeDelayError(
            listOf(
                serviceSubcomponent.userDataRepository().clear(),
                serviceSubcomponent.followingRepository().clear()
            )
        )

    // Clears user-bound repositories on every identity change, then notifies the relay
    @SuppressLint("CheckResult")
    private fun initializeRepositoryRemoval(
        serviceSubcomponent: ServiceSubcomponent,
        loginChangeActionsRelay: PublishRelay<RepositoryAction.LoginChangeAction>
    ) {
        serviceSubcomponent.identityRepository().identityEvents()
            .observeOn(Schedulers.io())
            .map { it as IdentityEvent }
            .filter { true }
            .doOnNext { }
            .flatMapCompletable {
                mergeServiceCompletables(serviceSubcomponent)
                    .onErrorComplete()
                    .doOnComplete {
                        LogManager.logger().log("Identity change processed for event: $it")
                        loginChangeActionsRelay.accept(RepositoryAction.LoginChangeAction)
                    }
            }
            .subscribe({}, { courier.send(TelxErrorEvent(it)) })
    }
}
