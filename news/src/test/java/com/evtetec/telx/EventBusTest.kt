/*
 * Tests EventBus routing. A receiver instance is added to bus.receivers, and a TelxAdapter in
 * bus.receiverRegistry links an event class and a receiver class to a handler lambda. Posting with
 * a TelxContextChain first asks an optional EventFilter whether the event is consumed. It then
 * runs the adapter whose event class matches exactly and whose receiver class has an instance
 * added. A handler's throw is reposted as an ErrorEvent, and a throw while handling that reaches
 * the ExceptionHandler as fatal.
 */
package com.evtetec.telx

import com.evtetec.telx.event.ErrorEvent
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The telemetry bus: adapters route a posted event to the registered receiver with its context.
 */
class EventBusTest {

    /**
     * Open so ArticleViewed can extend it; the subclass shows that matching uses the exact class,
     * not a supertype.
     */
    private open class PageViewed(val page: String) : TelxEvent
    private class ArticleViewed : PageViewed("article")

    /**
     * Collects each delivered event paired with its context chain flattened to a list.
     */
    private class Recorder : TelxReceiver {
        val seen = mutableListOf<Pair<TelxEvent, List<Any>>>()
    }

    /**
     * Both a receiver and an ExceptionHandler, so the bus can hand it fatal errors raised by its
     * own adapters.
     */
    private class Reporter : TelxReceiver, ExceptionHandler {
        val errors = mutableListOf<ErrorEvent>()
        val fatal = mutableListOf<TelxFatalException>()
        override fun onFatalError(exception: TelxFatalException) { fatal += exception }
    }

    /**
     * Adds both halves that delivery needs. Calling this twice on one bus is rejected, as the last
     * test shows.
     */
    private fun EventBus.recordPages(): Recorder = Recorder().also { recorder ->
        receivers.addReceiver(recorder)
        receiverRegistry.register(TelxAdapter(PageViewed::class.java, Recorder::class.java) { event, chain, r ->
            r.seen += event to chain.toList()
        })
    }

    private fun filterBy(answer: (TelxEvent) -> Single<Boolean>) = object : EventBus.EventFilter {
        override fun filter(event: TelxEvent, contextChain: TelxContextChain) = answer(event)
    }

    @Test
    fun postedEventReachesItsReceiverWithTheContextChain() {
        val bus = EventBus()
        val recorder = bus.recordPages()
        val event = PageViewed("home")

        bus.post(event, TelxContextChain("screen").push("section"))

        // push puts section in front, so the chain lists innermost first: section, then screen.
        assertEquals(listOf(event to listOf("section", "screen")), recorder.seen)
    }

    @Test
    fun deliveryNeedsTheExactEventClassAndARegisteredReceiver() {
        val bus = EventBus()
        val recorder = bus.recordPages()
        val toUnregistered = mutableListOf<TelxEvent>()
        bus.receiverRegistry.register(TelxAdapter(ArticleViewed::class.java, Reporter::class.java) { event, _, _ ->
            toUnregistered += event
        })

        // Neither adapter runs: the PageViewed one does not match the subclass, and no Reporter
        // instance was added for the ArticleViewed one.
        bus.post(ArticleViewed(), TelxContextChain("screen"))

        assertTrue(recorder.seen.isEmpty())
        assertTrue(toUnregistered.isEmpty())
    }

    @Test
    fun filterConsumesOnTrueAndAFailingFilterStillDelivers() {
        // A true answer consumes the event, so hidden is dropped and only shown reaches the
        // recorder.
        val consumed = EventBus(filterBy { Single.just(it is PageViewed && it.page == "hidden") })
        val recorder = consumed.recordPages()
        consumed.post(PageViewed("hidden"), TelxContextChain("a"))
        consumed.post(PageViewed("shown"), TelxContextChain("a"))
        assertEquals(listOf("shown"), recorder.seen.map { (it.first as PageViewed).page })

        // A filter error does not count as consumed, so the event is still delivered exactly once.
        val failing = EventBus(filterBy { Single.error(IllegalStateException("filter down")) })
        val other = failing.recordPages()
        failing.post(PageViewed("shown"), TelxContextChain("a"))
        assertEquals(1, other.seen.size)
    }

    @Test
    fun aThrowingReceiverBecomesAnErrorEventAndAThrowingErrorReceiverIsFatal() {
        val bus = EventBus()
        val reporter = Reporter()
        bus.receivers.addReceiver(reporter)
        bus.receiverRegistry.register(TelxAdapter(PageViewed::class.java, Reporter::class.java) { _, _, _ ->
            throw IllegalStateException("page handler broke")
        })
        bus.receiverRegistry.register(TelxAdapter(ErrorEvent::class.java, Reporter::class.java) { event, _, r ->
            r.errors += event
            throw IllegalStateException("error handler broke")
        })

        // The page handler's throw becomes an ErrorEvent carrying that throwable. The error
        // handler's own throw arrives wrapped as a TelxFatalException with it as cause.
        bus.post(PageViewed("home"), TelxContextChain("screen"))

        assertEquals("page handler broke", reporter.errors.single().throwable?.message)
        assertEquals("error handler broke", reporter.fatal.single().cause.message)
    }

    @Test
    fun aSecondReceiverOrAdapterOfTheSameTypeIsRejected() {
        val bus = EventBus()
        bus.recordPages()
        assertThrowsIllegalArgument { bus.receivers.addReceiver(Recorder()) }
        assertThrowsIllegalArgument {
            bus.receiverRegistry.register(TelxAdapter(PageViewed::class.java, Recorder::class.java) { _, _, _ -> })
        }
    }

    /**
     * Passes only on IllegalArgumentException. Any other throwable escapes and fails the test, and
     * a block that throws nothing fails with AssertionError.
     */
    private fun assertThrowsIllegalArgument(block: () -> Unit) {
        try {
            block()
        } catch (expected: IllegalArgumentException) {
            return
        }
        throw AssertionError("expected IllegalArgumentException")
    }
}
