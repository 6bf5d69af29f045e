/*
 * Android base application that plants a log tree while the object is constructed, then in
 * onCreate installs a global RxJava error handler, lets the subclass build the injection graph,
 * hands that handler the injected courier, sets the image loader and starts the cast context.
 * Dagger calls the @Inject methods when the subclass injects this instance. Those methods wire
 * telemetry, cast sessions, lifecycle callbacks, a private broadcast receiver and in-app message
 * actions. They also set up an identity-change stream that syncs bookmarks and follows on each
 * session change and then pushes a trigger event to the injected relay. Stream failures go to the
 * courier.
 */
package com.evtetec.abcnews.application

import android.annotation.SuppressLint
import android.app.Application
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.liveactivity.FollowActionHandler
import com.evtetec.abcnews.performance.PerformanceApplication
import com.evtetec.componentfeed.viewmodel.repository.Trigger
import com.evtetec.bookmark.repository.SyncingBookmarkRepository
import com.evtetec.courier.EventChainNode
import com.evtetec.following.repository.CompositeFollowRepository
import com.evtetec.dtci.cuento.core.rx.UndeliverableErrorHandler as RxGlobalErrorHandler
import com.evtetec.helper.app.StringHelper
import com.evtetec.identity.core.isSessionChange
import com.evtetec.log.LogRegistry
import com.evtetec.log.android.LogTreeProvider
import com.evtetec.media.player.chromecast.extensions.getCastContext as castContext
import com.evtetec.telx.event.ProblemException
import com.evtetec.ui.image.compose.ImageLoaderProvider
import com.evtetec.ui.image.compose.loader.GlideImageLoader
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Base application.
 */
abstract class NewsBaseApplication : PerformanceApplication(), HasAndroidInjector {
    /**
     * Runs during construction, before onCreate, so logging works for everything that follows,
     * including injection.
     */
    init {
        LogRegistry.plant(LogTreeProvider())
    }

    private lateinit var courier: EventChainNode

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var applicationHelper: StringHelper

    @SuppressLint("MParticleInitialization")
    override fun onCreate() {
        super.onCreate()
        // Installed before injection so Rx errors raised while the graph is built already reach
        // this handler; the courier is attached only afterwards.
        RxJavaPlugins.setErrorHandler(RxGlobalErrorHandler(false))
        initializeInjection()

        (RxJavaPlugins.getErrorHandler() as RxGlobalErrorHandler).setCourier(courier)
        ImageLoaderProvider.setImageLoader(GlideImageLoader())

        // Subscribed with no error callback, so a failure here reaches RxJava's global error
        // handler installed above.
        castContext().subscribe()
    }

    /**
     * Subclasses must build the graph and inject this instance here; onCreate depends on
     * injectCourier having run by the time this returns.
     */
    protected abstract fun initializeInjection()

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    @Inject
    fun bindLoginChanges(
        serviceSubcomponent: ServiceSubcomponent,
        loginChangeActionsRelay: com.jakewharton.rxrelay2.PublishRelay<Trigger.TriggerEvent>
    ) {
        subscribeToIdentityChanges(serviceSubcomponent, loginChangeActionsRelay)
    }

    @Inject
    fun injectTelemetryHandlers(telemetrySubcomponent: AppSubcomponent) {
        // Attaches the session store's telemetry subscribers to its event source, then registers
        // every telemetry event type with the core.
        telemetrySubcomponent.sessionStore.getTelxEventSource()
            .addReceivers(telemetrySubcomponent.sessionStore.getTelxSubscribers())
        telemetrySubcomponent.sessionStore.getTelxCore()
            .registerAll(telemetrySubcomponent.sessionStore.getTelxEventTypes())
    }

    @Inject
    fun injectCourier(telemetrySubcomponent: AppSubcomponent) {
        this.courier = telemetrySubcomponent.courier
    }

    @Inject
    @SuppressLint("CheckResult")
    fun observeCastSessions(castSubcomponent: CastComponent) {
        // Each cast session the context emits is registered on the main thread; the disposable is
        // not kept, so the subscription lasts for the process.
        castContext()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { castSession -> castSubcomponent.chromecastSessionHandler.register(castSession) }
    }

    @Inject
    fun registerLifecycleCallbacks(serviceSubcomponent: ServiceSubcomponent) {
        registerActivityLifecycleCallbacks(serviceSubcomponent.closeOnNoActivityKillSwitch())
    }

    @Inject
    fun registerSendReceiver(application: Application, telemetrySubcomponent: AppSubcomponent) {
        // The action is the package name plus a suffix, e.g. package "a.b" gives
        // "a.b.SEND_ACTION", so it differs per build of the app.
        val receiverFilter = IntentFilter(application.packageName + ".SEND_ACTION")
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to the receiver.
        ContextCompat.registerReceiver(
            application,
            telemetrySubcomponent.activityHelper,
            receiverFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    @SuppressLint("CheckResult")
    private fun subscribeToIdentityChanges(
        serviceSubcomponent: ServiceSubcomponent,
        loginChangeActionsRelay: com.jakewharton.rxrelay2.PublishRelay<Trigger.TriggerEvent>
    ) {
        // Session events are read on the io scheduler and reduced to their event. Only session
        // changes pass, and each one starts a bookmark and follow sync. Because onErrorComplete
        // comes before doOnComplete, the trigger event is pushed even when a sync fails, and a
        // failed sync never ends the outer stream. Only an error from the session source itself
        // reaches the courier, and that ends the subscription.
        serviceSubcomponent.tokenSessionRepository()
            .getSessionEvents()
            .subscribeOn(Schedulers.io())
            .map { it.event }
            .filter { it.isSessionChange() }
            .doOnNext { LogRegistry.debugSink.log("Identity change event received: $it") }
            .flatMapCompletable { event ->
                mergeServiceCompletables(serviceSubcomponent)
                    .onErrorComplete()
                    .doOnComplete {
                        LogRegistry.debugSink.log("Identity change processed for event: $event")
                        loginChangeActionsRelay.accept(Trigger.TriggerEvent)
                    }
            }
            .subscribe({/*no-op */
            },
                { error -> reportErrorToCourier(error) })
    }

    /**
     * mergeDelayError runs both syncs at once and finishes only after both end. It reports any
     * error only then, so one failing sync does not cancel the other. If either repository is not
     * the cast concrete type, the cast throws inside the flatMapCompletable mapper, and that error
     * reaches the courier.
     */
    private fun mergeServiceCompletables(serviceSubcomponent: ServiceSubcomponent): Completable =
        Completable.mergeDelayError(
            listOf(
                (serviceSubcomponent.observableBookmarkRepository() as SyncingBookmarkRepository).syncRemoteBookmarks(),
                (serviceSubcomponent.followingRepository() as CompositeFollowRepository).syncFromRemote()
            )
        )

    @Inject
    fun initInAppMessaging(serviceSubcomponent: ServiceSubcomponent) {
        // Custom HTML in-app message actions are handled by a FollowActionHandler that uses the
        // follow repository on the computation scheduler.
        com.braze.ui.inappmessage.BrazeInAppMessageManager.getInstance()
            .setCustomHtmlInAppMessageActionListener(
                FollowActionHandler(
                    serviceSubcomponent.followRepository(),
                    Schedulers.computation()
                )
            )
    }

    /**
     * Wraps the throwable in ProblemException so it travels through the courier chain like other
     * telemetry events.
     */
    private fun reportErrorToCourier(t: Throwable) {
        courier.dispatch(ProblemException(t))
    }
}
