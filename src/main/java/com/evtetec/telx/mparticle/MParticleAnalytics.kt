/*
 * Wraps the mParticle SDK as the analytics backend. start must run first: it starts the SDK once
 * with credentials, data plan, kits and an identify request, then enables push and records the
 * consent choice as a user attribute. Until an SDK instance exists, each event, attribute and
 * identity call here finds a null instance and does nothing. Login and logout build their requests
 * through buildIdentityRequest, and a successful login copies the previous user's attributes onto
 * the new user.
 */
package com.evtetec.telx.mparticle

import android.annotation.SuppressLint
import com.evtetec.breadcrumb.BreadcrumbTracker
import com.evtetec.extension.rx.tryComplete
import com.evtetec.telx.mparticle.identity.login.LoginIdentityStrategy
import com.mparticle.BaseEvent
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.MParticleOptions
import com.mparticle.dataplan
import com.mparticle.commerce.CommerceEvent
import com.mparticle.commerce.Product
import com.mparticle.commerce.TransactionAttributes
import com.mparticle.identity.BaseIdentityTask
import com.mparticle.identity.IdentityApiRequest
import com.mparticle.identity.IdentityApiResult
import com.mparticle.kits.KitIntegration
import com.mparticle.networking.NetworkOptions
import io.reactivex.Completable

class MParticleAnalytics(
    private val loginIdentityStrategy: LoginIdentityStrategy,
    private val configuration: MParticleConfiguration
) : BreadcrumbTracker(), MParticleApi {

    /**
     * Attribute values are sent as their toString text, so 3 becomes "3".
     */
    override fun emit(name: String, attributes: Map<String, Any>) {
        val event = MPEvent.Builder(name)
            .customAttributes(attributes.mapValues { (_, value) -> value.toString() })
            .build()
        MParticle.getInstance()?.logEvent(event)
    }

    fun trackScreen(screenName: String, attributes: Map<String, String>?) {
        MParticle.getInstance()?.logScreen(screenName, attributes)
    }

    /**
     * Works as compare-and-set on the normalized value. A null expectedValue matches a key with no
     * stored value, so it sets a fresh attribute, and an expected 5 matches a stored "5".
     */
    override fun updateUserAttribute(key: String, expectedValue: Any?, newValue: Any) {
        val currentUser = MParticle.getInstance()?.let { it.Identity().currentUser }

        // Only update if the expected value matches what's currently in mParticle.
        if (currentUser != null && expectedValue.normalizeValue() == currentUser.userAttributes[key]) {
            currentUser.setUserAttribute(key, newValue)
        }
    }

    /**
     * Comparison uses the normalized form, so setting true against a stored "true" writes nothing.
     */
    override fun setUserAttribute(key: String, value: Any) {
        val currentUser = MParticle.getInstance()?.let { it.Identity().currentUser }

        // Update if mParticle value is different than value we are trying to set.
        if (currentUser != null && value.normalizeValue() != currentUser.userAttributes[key]) {
            currentUser.setUserAttribute(key, value)
        }
    }

    @SuppressLint("MParticleInitialization")
    fun start(
        initializer: MParticleInitData,
        kits: Map<Int, Class<out KitIntegration>>,
        environment: MParticle.Environment
    ): Completable {
        val initializeMParticleSdk = Completable.create { emitter ->
            if (MParticle.getInstance() != null) {
                // If the SDK is already started, initialization is skipped, but the push and
                // exception settings below still run.
                emitter.tryComplete()
            } else {
                // The identify task completes the emitter on success and on failure alike, so
                // start never fails because identification failed. Kits are applied last, just
                // before MParticle.start.
                MParticleOptions
                    .builder(initializer.context.applicationContext)
                    .credentials(initializer.apiKey, initializer.apiSecret)
                    .environment(environment)
                    .networkOptions(NetworkOptions.builder().setPinningDisabledInDevelopment(true).build())
                    .dataplan(initializer.dataPlanId, initializer.dataPlanVersion)
                    .identify(buildIdentityRequest(initializer.identity).build())
                    .identifyTask(
                        BaseIdentityTask()
                            .addSuccessListener { emitter.tryComplete() }
                            .addFailureListener { emitter.tryComplete() })
                    .let { options ->
                        options.applyKits(kits)
                    }.build().run(MParticle::start)
            }

            // Runs after either branch, so push is enabled even when the SDK was started
            // elsewhere.
            MParticle.getInstance()?.let { it.Messaging().enablePushNotifications(initializer.fcmSenderId) }
            MParticle.getInstance()?.disableUncaughtExceptionLogging()
        }

        // The consent attribute is set only after initialization completes, because
        // setUserAttribute does nothing without a current user.
        return initializeMParticleSdk
            .andThen(createCcpaChoiceCompletable(initializer))
    }

    private fun createCcpaChoiceCompletable(initializer: MParticleInitData): Completable {
        val ccpaEventLogged = Completable.fromAction {
            setUserAttribute("ccpa_choice", initializer.oneTrustConsent)
        }

        // The attribute write happens on ioScheduler and only when the returned Completable is
        // subscribed.
        return ccpaEventLogged.subscribeOn(initializer.ioScheduler)
    }

    /**
     * Puts values in the form that is compared against stored attributes. Lists become lists of
     * strings, so listOf(1, 2) gives ["1", "2"]. Other values become their toString, and null
     * stays null.
     */
    private fun Any?.normalizeValue() = when (this) {
        is List<*> -> this.map { it.toString() }
        else -> this?.toString()
    }

    /**
     * Any name outside these three, including a differently cased one, gets step 0.
     */
    private fun checkoutStepFor(eventName: String) = when (eventName) {
        "view_detail" -> 1
        "checkout" -> 2
        "purchase" -> 3
        else -> 0
    }

    /**
     * With no previous user nothing is copied. Otherwise all of its attributes are written onto
     * the newly identified user.
     */
    private fun copyPreviousUserAttributes(identityResult: IdentityApiResult) {
        identityResult.previousUser?.let { previousUser ->
            val currentUser = identityResult.user
            val previousAttributes = previousUser.userAttributes
            currentUser.setUserAttributes(previousAttributes)
        }
    }

    private fun buildIdentityRequest(identity: MParticleBase): IdentityApiRequest.Builder {
        // Starts from an empty user, so only the identity fields set below are sent.
        val identityRequestBuilder = IdentityApiRequest.withEmptyUser()

        // The when is the receiver of run, which makes it an expression. The compiler therefore
        // demands a branch for each MParticleBase subclass, and a new subclass will not compile
        // until it is handled here.
        when (identity) {
            is LoginIdentity -> {
                identityRequestBuilder.userIdentity(MParticle.IdentityType.Other, identity.id)
            }
            is OtherIdentity -> {
                identityRequestBuilder.userIdentity(MParticle.IdentityType.Other, identity.id)
            }
            is LoggedIn -> {
                identityRequestBuilder
                    .customerId(identity.swid)
                    .email(identity.email)
            }
        }.run {}

        return identityRequestBuilder
    }

    override fun login(
        identity: LoggedIn,
        onSuccess: (() -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        // If the SDK is not started, no request is sent and neither callback runs.
        MParticle.getInstance()?.Identity()?.let { identityApi ->
            val request = buildIdentityRequest(identity)
                .also {
                    // The strategy gets the builder and the current user before build, so its
                    // changes are included in the request.
                    loginIdentityStrategy.applyIdentity(it, identityApi.currentUser, identity)
                }
                .build()
            identityApi
                .login(request)
                .addSuccessListener {
                    // Attributes are copied before onSuccess runs, so callers already see them on
                    // the new user.
                    copyPreviousUserAttributes(it)
                    onSuccess?.invoke()
                }
                .addFailureListener {
                    onFailure?.invoke()
                }
        }
    }

    override fun logout(identity: LoginIdentity, onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?) {
        // When profile removal is off, logout returns at once and neither callback is invoked.
        if (!configuration.removeProfileOnLogOut) { return }

        MParticle.getInstance()?.Identity()?.let { identityApi ->
            val request = buildIdentityRequest(identity).build()

            identityApi
                .logout(request)
                .addSuccessListener {
                    onSuccess?.invoke()
                }
                .addFailureListener {
                    onFailure?.invoke()
                }
        }
    }

    private fun logBaseEvent(event: BaseEvent) {
        MParticle.getInstance()?.logEvent(event)
    }

    fun logCommerceEvent(
        eventName: String,
        product: Product,
        currency: String?,
        transactionAttributes: TransactionAttributes?,
        attributes: Map<String, String>?
    ) {
        logBaseEvent(
            buildCommerceEvent(
                eventName,
                product,
                currency,
                transactionAttributes,
                attributes
            )
        )
    }

    fun logTypedEvent(
        eventName: String,
        eventType: MParticleApi.EventCategory,
        attributes: Map<String, String>?
    ) {
        logBaseEvent(buildTypedEvent(eventName, eventType, attributes))
    }

    private fun buildCommerceEvent(
        eventName: String,
        product: Product,
        currency: String?,
        transactionAttributes: TransactionAttributes?,
        attributes: Map<String, String>?
    ): BaseEvent {
        val checkoutStep = checkoutStepFor(eventName)
        // checkout_step is added last, so it replaces any caller attribute of that name. For
        // example, "checkout" with {a=b} gives step 2 and {a=b, checkout_step=2}.
        val event = CommerceEvent.Builder(eventName, product)
            .checkoutStep(checkoutStep)
            .currency(currency)
            .customAttributes(attributes.orEmpty() + ("checkout_step" to checkoutStep.toString()))

        // Transaction attributes are optional and are set only when given.
        transactionAttributes?.let {
            event.transactionAttributes(it)
        }

        return event.build()
    }

    private fun buildTypedEvent(
        eventName: String,
        eventType: MParticleApi.EventCategory,
        attributes: Map<String, String>?
    ): BaseEvent {
        // Translates the app's category into mParticle's own event type.
        return MPEvent.Builder(eventName, eventType.mParticleEquivalent)
            .customAttributes(attributes)
            .build()
    }

}
