package com.evtetec.telx.mparticle

import com.evtetec.telx.ReceiverActionQueue
import com.evtetec.telx.breadcrumb.BreadcrumbReceiver
import com.evtetec.telx.mparticle.identity.login.LoginIdentityStrategy
import com.mparticle.MParticle
import com.mparticle.commerce.Product
import com.mparticle.commerce.TransactionAttributes
import com.mparticle.kits.KitIntegration
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Init order: initializer yields metadata, then delegate.start runs with it. Only after start
 * completes are the doOnInitialized Completables subscribed, all at once through merge, and an
 * empty list completes at once.
 */
class QueuedMParticleApi private constructor(
    override val delegate: MParticleAnalytics,
    initializer: Single<MParticleInitData>,
    doOnInitialized: List<(MParticleApi) -> Completable>,
    kits: Map<Int, Class<out KitIntegration>>,
    environment: MParticle.Environment,
    queueExceptionHandler: (Throwable) -> Unit
) : BreadcrumbReceiver(delegate, ReceiverActionQueue(
    initializer
        .flatMapCompletable { metadata -> delegate.start(metadata, kits, environment) }
        .andThen(doOnInitialized
            .asSequence()
            .map { plan -> plan(delegate) }
            .map { completable -> completable.onErrorComplete() }
            .toList()
            .let { completables -> Completable.merge(completables) }
        ), queueExceptionHandler)), MParticleApi {

    // Builds the MParticleAnalytics delegate from loginIdentityStrategy and configuration.
    constructor(
        initializer: Single<MParticleInitData>,
        doOnInitialized: List<(MParticleApi) -> Completable>,
        loginIdentityStrategy: LoginIdentityStrategy,
        kits: Map<Int, Class<out KitIntegration>>,
        environment: MParticle.Environment,
        configuration: MParticleConfiguration,
        queueExceptionHandler: (Throwable) -> Unit
    ) : this(MParticleAnalytics(loginIdentityStrategy, configuration), initializer, doOnInitialized, kits, environment, queueExceptionHandler)

    fun logCommerceEvent(
        eventName: String,
        product: Product,
        currency: String?,
        transactionAttributes: TransactionAttributes?,
        attributes: Map<String, String>?
    ) {
        // The lambda only reaches delegate when actionQueue runs it, not at the time of this call.
        actionQueue.enqueue {
            delegate.logCommerceEvent(eventName, product, currency, transactionAttributes, attributes)
        }
    }

    fun logEvent(
        eventName: String,
        eventType: MParticleApi.EventCategory,
        attributes: Map<String, String>?
    ) {
        actionQueue.enqueue {
            delegate.logTypedEvent(eventName, eventType, attributes)
        }
    }

    fun logScreen(
        screenName: String,
        attributes: Map<String, String>?
    ) {
        actionQueue.enqueue {
            delegate.trackScreen(screenName, attributes)
        }
    }

    /**
     * Identify the user in mParticle.
     *
     * @param identity The new [LoggedInIdentity] instance to use.
     * @param onSuccess Success callback.
     * @param onFailure Error callback.
     */
    override fun login(
        identity: LoggedInIdentity,
        onSuccess: (() -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        actionQueue.enqueue {
            delegate.login(identity, onSuccess, onFailure)
        }
    }

    /**
     * Update a single attribute associated with the current mParticle user.
     *
     * @param key Attribute key.
     * @param expectedValue Attribute value expected prior to making the change.
     * @param newValue Updated attribute value.
     */
    override fun updateUserAttribute(key: String, expectedValue: Any?, newValue: Any) {
        actionQueue.enqueue {
            delegate.updateUserAttribute(key, expectedValue, newValue)
        }
    }

    /**
     * Login the user in mParticle.
     *
     * @param identity The new [LoginIdentity] instance to use.
     * @param onSuccess Success callback.
     * @param onFailure Error callback.
     */
    override fun logout(
        identity: LoginIdentity,
        onSuccess: (() -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        actionQueue.enqueue {
            delegate.logout(identity, onSuccess, onFailure)
        }
    }

    /**
     * Set a single attribute associated with the current mParticle user.
     *
     * @param key Attribute key.
     * @param value Updated attribute value.
     */
    override fun setUserAttribute(key: String, value: Any) {
        actionQueue.enqueue {
            delegate.setUserAttribute(key, value)
        }
    }
}

/** The receiver that telemetry adapters deliver mParticle events to. */
typealias MParticleReceiver = QueuedMParticleApi
