/*
 * Maps purchase-flow telemetry events onto mParticle commerce events and page views. Each factory
 * pairs an event class with the QueuedMParticleApi receiver, and its track function logs a page
 * view, sends a commerce event through sendPurchaseEvent, or does both. sendPurchaseEvent builds a
 * fixed-brand Product, optional transaction attributes, and a flat attribute map. That map comes
 * from buildPurchaseAttributes plus whatever collectAttributes yields for the chain, with
 * null-valued entries dropped. The first CommerceTelxContext in the chain supplies the paywall
 * attributes and, for onboarding, the first string passed to trackPageView.
 */
package com.evtetec.abcnews.application.telemetry.adapters

import com.evtetec.abcnews.application.injection.contentReferenceName
import com.evtetec.abcnews.application.telemetry.collectAttributes
import com.evtetec.abcnews.application.telemetry.trackPageView
import com.evtetec.purchase.BillingPeriod
import com.evtetec.purchase.CheckoutTelxEvent
import com.evtetec.purchase.CommerceTelxContext
import com.evtetec.purchase.ProductTelxEvent
import com.evtetec.purchase.PurchaseTelxEvent
import com.evtetec.purchase.TelxEventBase
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.QueuedMParticleApi
import com.mparticle.commerce.Product
import com.mparticle.commerce.TransactionAttributes

object PurchaseTelemetryAdapters {

    private fun buildPurchaseAttributes(
        commerceTelxContext: CommerceTelxContext?,
        date: String?
    ): Sequence<Pair<String, String?>> {
        // purchase_type is always present, and the date pair is appended only when date is
        // non-null; for example, a null date yields just purchase_type.
        val basicAttrs = sequenceOf(
            "purchase_type" to "google"
        ) + (sequenceOf(
            "date" to date
        ).let { seq ->
            if (date != null) seq else null
        } ?: emptySequence())

        // Added only when a commerce context with analytics exists; a null value among the two is
        // left out of the event's attributes.
        val analyticsAttrs = commerceTelxContext
            ?.analytics
            ?.let {
                sequenceOf(
                    "paywall_type" to it.type,
                    "commerce_start_location" to it.startLocation,
                )
            } ?: emptySequence()

        return basicAttrs + analyticsAttrs
    }

    fun checkoutAdapter(): TelxAdapter<CheckoutTelxEvent, QueuedMParticleApi> =
        TelxAdapter(CheckoutTelxEvent::class.java, QueuedMParticleApi::class.java) { event, contexts, receiver ->
            trackCheckout(event, contexts, receiver)
        }

    private fun trackCheckout(event: CheckoutTelxEvent, contexts: TelxContextChain, receiver: QueuedMParticleApi) {
        // The checkout page view is logged before the commerce event. Checkout carries no date,
        // order ID or variant, and a null sku becomes an empty string.
        trackPageView(receiver, contexts, "checkout", "paywall")
        sendPurchaseEvent(contexts, receiver, "checkout", event.sku ?: "", event.price, event.currency, null, null, null)
    }

    fun onboardingAdapter(): TelxAdapter<TelxEventBase.TelxEventSingleton, QueuedMParticleApi> =
        TelxAdapter(TelxEventBase.TelxEventSingleton::class.java, QueuedMParticleApi::class.java) { event, contexts, receiver ->
            trackOnboarding(event, contexts, receiver)
        }

    private fun trackOnboarding(event: TelxEventBase.TelxEventSingleton, contexts: TelxContextChain, receiver: QueuedMParticleApi) {
        // Uses the first CommerceTelxContext's contentReferenceName, or an empty string when the
        // chain has none.
        trackPageView(receiver, contexts, contexts.findPurchaseContextId() ?: "", "onboarding")
    }

    fun viewDetailAdapter(): TelxAdapter<ProductTelxEvent, QueuedMParticleApi> =
        TelxAdapter(ProductTelxEvent::class.java, QueuedMParticleApi::class.java) { event, contexts, receiver ->
            trackViewDetail(event, contexts, receiver)
        }

    private fun trackViewDetail(event: ProductTelxEvent, contexts: TelxContextChain, receiver: QueuedMParticleApi) {
        sendPurchaseEvent(contexts, receiver, "view_detail", event.sku ?: "", event.price, event.currency, null, null, null)
    }

    fun purchaseAdapter(): TelxAdapter<PurchaseTelxEvent, QueuedMParticleApi> =
        TelxAdapter(PurchaseTelxEvent::class.java, QueuedMParticleApi::class.java) { event, contexts, receiver ->
            trackPurchase(event, contexts, receiver)
        }

    /**
     * Only the purchase path passes date, orderId and variant, and it logs the "order
     * confirmation" page view after the commerce event rather than before.
     */
    private fun trackPurchase(event: PurchaseTelxEvent, contexts: TelxContextChain, receiver: QueuedMParticleApi) {
        sendPurchaseEvent(
            contexts,
            receiver,
            "purchase",
            event.sku ?: "",
            event.price,
            event.currency,
            event.date,
            event.orderId,
            event.variant
        )
        trackPageView(receiver, contexts, "order confirmation", "")
    }

    /**
     * Each call builds four new adapter instances.
     */
    fun allAdapters(): Set<TelxAdapter<*, *>> =
        setOf(
            purchaseAdapter(),
            checkoutAdapter(),
            viewDetailAdapter(),
            onboardingAdapter(),
        )

    /**
     * Returns null when no CommerceTelxContext is present or when its contentReferenceName result
     * is null.
     */
    fun TelxContextChain.findPurchaseContextId(): String? = this
        .asSequence()
        .filterIsInstance<CommerceTelxContext>()
        .firstOrNull()
        ?.contentReferenceName()

    private fun sendPurchaseEvent(
        contexts: TelxContextChain,
        receiver: QueuedMParticleApi,
        eventName: String,
        sku: String,
        price: Double,
        currency: String?,
        date: String?,
        orderId: String?,
        variant: BillingPeriod?,
    ) {
        // variant stays null when no billing period is given; name, brand and category are all the
        // same fixed string.
        val product = Product.Builder("abcnews unlimited", sku, price)
            .variant(variant?.type)
            .brand("abcnews unlimited")
            .category("abcnews unlimited")
            .build()

        // Transaction attributes exist only for events with an order ID, carrying the price as
        // revenue; checkout and view-detail events pass none.
        val transactionAttributes = orderId?.let {
            TransactionAttributes(orderId)
                .setRevenue(price)
        }

        val purchaseContext = contexts
            .asSequence()
            .filterIsInstance<CommerceTelxContext>()
            .firstOrNull()
        // These are appended after the purchase attributes, so on a key clash toMap keeps the
        // value from here.
        val additionalAttrs = collectAttributes(contexts)

        receiver.logCommerceEvent(
            eventName,
            product,
            currency,
            transactionAttributes,
            buildPurchaseAttributes(purchaseContext, date)
                .let { it + additionalAttrs }
                .mapNotNull { (key, value) -> value?.let { key to it } }
                .toMap()
        )
    }
}
