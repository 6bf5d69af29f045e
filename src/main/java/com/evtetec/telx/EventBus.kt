/*
 * Routes telemetry events through a filter to registered receivers. Calling post logs the event on
 * the caller's thread, then pushes it with its context chain into a serialized subject. One
 * subscription, built at construction, asks the EventFilter whether to consume each pair, then
 * looks up adapters for the event's runtime class and hands the event to every adapter whose
 * receiver type has a registered instance. A receiver that throws causes a new ErrorEvent to be
 * posted back onto the bus. If the failing event is already an ErrorEvent, exception handlers are
 * told instead, so a failing error handler cannot re-post forever.
 */
package com.evtetec.telx

import com.evtetec.log.LogRegistry
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.telx.ErrorEvent as TelxErrorEvent
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class EventBus(private val eventFilter: EventFilter = defaultFilter()) {
    interface EventFilter {
        /**
         * @return [Single] which emits true if the [TelxEvent] should be consumed by the filter and not delivered, and false otherwise.
         */
        fun filter(event: TelxEvent,
                   contextChain: TelxContextChain
        ): Single<Boolean>
    }

    companion object {
        private fun defaultFilter(): EventFilter {
            return object : EventFilter {
                override fun filter(event: TelxEvent, contextChain: TelxContextChain): Single<Boolean> {
                    // Never consumes anything, so without a custom filter every posted event goes
                    // on to the adapters.
                    return Single.just(false)
                }
            }
        }
    }

    val receiverRegistry = AdapterRegistry()

    val receivers: ReceiverRegistry = ReceiverRegistry()

    /**
     * toSerialized lets post be called from several threads while the downstream chain still sees
     * one emission at a time.
     */
    private val eventSubject : Subject<Pair<TelxEvent, TelxContextChain>> = PublishSubject.create<Pair<TelxEvent, TelxContextChain>>().toSerialized()
    /**
     * Built in the initializer so the pipeline is live as soon as the bus exists. flatMapMaybe
     * runs each filter Single on its own, so an asynchronous filter can change delivery order
     * relative to post order. A filter error counts as false, meaning the event is delivered.
     * filter { !it } drops events the filter answered true for.
     */
    private val subscription: Disposable = eventSubject
        .hide()
        .flatMapMaybe { (event, contextChain) ->
            eventFilter
                .filter(event, contextChain)
                .onErrorReturnItem(false)
                .filter { !it }
                .map { Pair(event, contextChain)}
        }
        .subscribe { (event, contextChain) ->
            receiverRegistry.adaptersFor(event.javaClass)?.forEach { adapter ->
                receivers.getReceiver(adapter.receiverType)?.let { receiver ->
                    LogRegistry.warningSink.log("""Telx event delivered to receiver.  Event: $event  Receiver: ${receiver::class.java.canonicalName}""")
                    // Adapters whose receiver type has no registered instance are skipped by the
                    // ?.let above.
                    deliverToReceiver(adapter, event, contextChain, receiver)
                }
            }
        }

    private fun logEvent(event: TelxEvent, contextChain: TelxContextChain) {
        // Only the TelxErrorEvent type carries a message and throwable; for any other event both
        // are null and drop out of the log.
        val (errorMessage: String?, throwable: Throwable?) = when (event) {
            is TelxErrorEvent -> Pair(event.message, event.throwable)
            else -> Pair(null, null)
        }

        val log = with(StringBuilder()) {
            append("Telx event received.")
            append("  Event type: ${event::class.java.canonicalName}")
            append("  Event: $event")
            append("  Context chain: $contextChain")
            errorMessage?.also { append("  Message: $errorMessage") }

            toString()
        }

        // The first matching branch wins, so FatalErrorEvent is tested before the general error
        // type.
        val sink = when (event) {
            is FatalErrorEvent -> LogRegistry.debugSink
            is TelxErrorEvent -> LogRegistry.infoSink
            else -> LogRegistry.warningSink
        }

        // Uses the throwable-aware call when the event carried one, otherwise the plain message.
        throwable?.also { sink.logThrowableWithMessage(throwable, log) } ?: run { sink.log(log) }
    }

    private fun deliverToReceiver(handler: EventHandler<*, *>,
                                  event: TelxEvent,
                                  contextChain: TelxContextChain,
                                  receiver: TelxReceiver
    ) {
        // The handler comes back from the registry with wildcard types, so it must be cast before
        // handle can be called with concrete arguments.
        @Suppress("UNCHECKED_CAST")
        try {
            (handler as EventHandler<TelxEvent, TelxReceiver>).handle(event, contextChain, receiver)
        } catch (t: Throwable) {
            val errorMessage = """${receiver::class.java.name} thrown exception while consuming ${event::class.java.name}, context chain: $contextChain"""
            // Posting a new ErrorEvent for a failure that happened while handling an ErrorEvent
            // could loop. That case is routed to reportError instead.
            when (event) {
                is ErrorEvent -> reportError(t, errorMessage)
                else -> post(ErrorEvent(errorMessage, t), contextChain)
            }
        }
    }

    /**
     * Wraps the failure in a TelxFatalException for every registered ExceptionHandler receiver.
     * When none exist, it falls back to logging on the debug sink.
     */
    private fun reportError(throwable: Throwable, errorMessage: String) {
        val exceptionHandlers = receivers.getReceivers().filterIsInstance<ExceptionHandler>()
        if (exceptionHandlers.isNotEmpty()) {
            exceptionHandlers.forEach {
                it.onFatalError(TelxFatalException(errorMessage, throwable))
            }
        } else {
            LogRegistry.debugSink.logThrowableWithMessage(throwable, errorMessage)
        }
    }

    /**
     * Logging happens before onNext, so an event is logged even when the filter later consumes it.
     */
    fun post(event: TelxEvent, contextChain: TelxContextChain) {
        logEvent(event, contextChain)
        eventSubject.onNext(Pair(event, contextChain))
    }
}
