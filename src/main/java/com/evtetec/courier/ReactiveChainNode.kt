package com.evtetec.courier

import com.evtetec.extension.rx.onErrorAndEmpty
import com.evtetec.extension.rx.pairWithLatest
import com.evtetec.telx.FatalErrorEvent
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.event.ProblemException
import com.evtetec.util.SimpleOptional
import com.evtetec.util.SimpleOptionals
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Queues events through a serialized subject and pairs each one with the latest reactiveContext
 * value. The reducer's result is appended to the chain before forwarding.
 */
sealed class ReactiveChainNode<R, B, C>(
    parent: CourierChainNode,
    reactiveContext: Observable<out R>,
    private val builderContext: () -> B,
    private val constantContext: C,
    /** Function from two reactive inputs and a constant input to an output. */
    private val reducer: (R, B, C) -> Any?
) : EventChainNode(parent) {

    /**
     * Atomically control whether the chain node has started processing items
     * (required for processing [FatalErrorEvent] for when course is started)
     */
    private val started = AtomicBoolean(false)

    /** Subject for queueing up events and contexts to be processed together */
    private val eventSubject: Subject<CourierQueueEntry<R>> = io.reactivex.subjects.PublishSubject.create<CourierQueueEntry<R>>().toSerialized()

    /** Subscription pairing queued entries with the latest reactive context */
    private val subscription: Disposable

    /**
     * Once the error handler runs, the subscription has ended, and later queued events are never
     * forwarded.
     */
    init {
        // Tag items with latest reactive context and push to dispatch
        subscription =
            eventSubject
                .share()
                .toFlowable(BackpressureStrategy.BUFFER)
                .pairWithLatest(reactiveContext.onErrorAndEmpty {
                    // Source errors are reported through dispatch, so they are queued like any
                    // other event.
                    dispatch(ProblemException("Error from reactive context source.", it))
                }.map(::SimpleOptional).defaultIfEmpty(SimpleOptionals.empty()).doOnEach {
                    // Marks the node as started on the context stream's first item. compareAndSet
                    // flips it only once.
                    started.compareAndSet(false, true)
                })
                .subscribe ({
                    (queueItem: CourierQueueEntry<R>, latestReactiveContextOptional: SimpleOptional<out R>) ->

                    val latestReactiveContext = latestReactiveContextOptional.valueOrNull

                    // Run reducer on latest contexts in serialized order
                    val dispatchContext = try {
                        // With no context value yet, the reducer is skipped. A null result also
                        // becomes Unit.
                        latestReactiveContext?.let { queueItem.curriedReducer(latestReactiveContext) }
                    } catch (error: Throwable) {
                        // A reducer failure is reported directly. The event itself still goes on
                        // with a Unit context.
                        forwardEvent(ProblemException("Error reducing context in courier.", error), TelxContextChain(Unit))
                        null
                    } ?: Unit

                    // Events from dispatch() have no chain, so they start a new one.
                    val contextChain = (queueItem.telxContextChain?.push(dispatchContext) ?: TelxContextChain(dispatchContext))

                    forwardEvent(
                        queueItem.telxEvent,
                        // Push our reduced context to the end of the chain
                        contextChain
                    )
                }, { error: Throwable ->
                    forwardEvent(
                        ProblemException("Fatal error processing events in courier.", error),
                        TelxContextChain(Unit)
                    )
                })
    }

    private fun toQueueEntry(event: TelxEvent, contextChain: TelxContextChain?): CourierQueueEntry<R> {
        // builderContext runs now, on the caller's thread. The reducer runs later, once paired
        // with a reactive value. If the builder fails, a reducer returning Unit is used.
        return CourierQueueEntry(event, contextChain, try {
            builderContext().let { context ->
                { it: R ->
                    reducer(it, context, constantContext)
                }
            }
        } catch (error: Throwable) {
            forwardEvent(ProblemException("Error producing context in courier.", error), TelxContextChain(Unit));
            { _: R -> Unit }
        })
    }

    /** Events with context should go through a reactive course */
    override fun handleEvent(event: TelxEvent, contextChain: TelxContextChain) {
        // Before started, a FatalErrorEvent skips the queue and the reducer and is forwarded with
        // its chain unchanged.
        if (event is FatalErrorEvent && !started.get()) {
            forwardEvent(event, contextChain)
        } else {
            eventSubject.onNext(toQueueEntry(event, contextChain))
        }
    }

    /** Dispatched events should go through reactive course first */
    override fun dispatch(event: TelxEvent) {
        // Same bypass as handleEvent, but with a new Unit chain.
        if (event is FatalErrorEvent && !started.get()) {
            forwardEvent(event, TelxContextChain(Unit))
        } else {
            eventSubject.onNext(toQueueEntry(event, null))
        }
    }

    /**
     * Disposing stops delivery. Queued entries are dropped, not drained.
     */
    override fun flush() {
        subscription.dispose()
    }
}
