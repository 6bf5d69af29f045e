/*
 * Covers three logging layers. LogTrees is a process-wide set of LogTree instances that its static
 * methods broadcast to. LogRegistry exposes named sinks such as warningSink, whose output reaches
 * logcat once a tree is planted. LogDispatcher fans each sink call out to its planted sinks. Trees
 * planted in one test would leak into the next, so uproot runs after every test, and Robolectric's
 * ShadowLog captures whatever reaches logcat, keyed by tag.
 */
package com.evtetec.log

import android.util.Log
import com.evtetec.log.android.DebugLogger
import com.evtetec.log.android.ErrorLogger
import com.evtetec.log.android.InfoLogger
import com.evtetec.log.android.LogTreeProvider
import com.evtetec.log.android.VerboseLogger
import com.evtetec.log.android.WarnLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogRegistryTest {

    /**
     * Records the priority, final message and throwable of each call that reaches log, and drops
     * the tag.
     */
    private class Recorder : LogTree() {
        val lines = mutableListOf<Triple<Int, String, Throwable?>>()
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            lines += Triple(priority, message, t)
        }
    }

    /**
     * Prefixes each entry with the sink's name, so the shared list shows which sink got which call
     * and in what order.
     */
    private class Sink(private val name: String, private val out: MutableList<String>) : LogSink {
        override fun log(message: String) { out += "$name:$message" }
        override fun logThrowable(throwable: Throwable) { out += "$name:${throwable.message}" }
        override fun logThrowableWithMessage(throwable: Throwable, message: String) {
            out += "$name:$message/${throwable.message}"
        }
    }

    @After
    fun uproot() = LogTrees.uproot()

    @Test
    fun registryMessageReachesLogcatTaggedWithTheCaller() {
        // The app plants the provider's channels; its tree is planted only when logging is enabled.
        LogRegistry.plant(LogTreeProvider())
        // With only the provider planted and no tree in LogTrees, the message is not written to
        // logcat.
        LogRegistry.warningSink.log("before any tree")
        assertTrue(ShadowLog.getLogsForTag("LogRegistryTest").isEmpty())

        // The line is expected under the tag LogRegistryTest, the calling class, not under any of
        // the logger or dispatcher classes passed to the filter.
        LogTrees.plant(
            LogTagFilter(
                DebugLogger::class, VerboseLogger::class, InfoLogger::class, ErrorLogger::class,
                WarnLogger::class, LogDispatcher::class
            )
        )
        LogRegistry.warningSink.log("feed loaded")

        val line = ShadowLog.getLogsForTag("LogRegistryTest").first()
        assertEquals("feed loaded", line.msg)
    }

    @Test
    fun dispatcherFansOutInPlantOrderAndReachesSinksPlantedAfterTheRootWasTaken() {
        val out = mutableListOf<String>()
        val dispatcher = LogDispatcher()
        // The root sink is taken before any sink is planted, yet it still reaches sinks planted
        // later.
        val root = dispatcher.rootSink
        val a = Sink("a", out)
        dispatcher.plant(a)
        dispatcher.plant(Sink("b", out))
        // Planting a a second time adds another entry instead of being ignored, so a receives each
        // message twice.
        dispatcher.plant(a)

        root.log("m")
        root.logThrowableWithMessage(IllegalStateException("e"), "m")

        assertEquals(listOf("a:m", "b:m", "a:m", "a:m/e", "b:m/e", "a:m/e"), out)
    }

    @Test
    fun throwingSinkStopsDeliveryToTheSinksAfterIt() {
        val out = mutableListOf<String>()
        val dispatcher = LogDispatcher()
        dispatcher.plant(Sink("a", out))
        dispatcher.plant(object : LogSink by Sink("x", out) {
            override fun log(message: String) = throw IllegalStateException("sink down")
        })
        dispatcher.plant(Sink("c", out))

        // runCatching swallows the exception from x, and c never receives "m" because delivery
        // stops at the throwing sink.
        runCatching { dispatcher.log("m") }
        assertEquals(listOf("a:m"), out)
    }

    @Test
    fun treeFormatsOnlyWithArgsAndAppendsTheStackTrace() {
        val tree = Recorder()
        val error = IllegalStateException("bad")

        // "100%" has no args, so it is logged as written instead of going through formatting.
        tree.info("100%")
        // With args the message is formatted ("id=%d" with 5 gives "id=5"), then a newline and the
        // throwable's stack trace are appended.
        tree.warn(error, "id=%d", 5)
        tree.error(error)
        // A null message and an empty message with no throwable are both dropped, which leaves
        // three lines.
        tree.debug(null as String?)
        tree.verbose("")

        assertEquals(3, tree.lines.size)
        assertEquals(Triple(Log.INFO, "100%", null), tree.lines[0])
        val (priority, message, t) = tree.lines[1]
        assertEquals(Log.WARN, priority)
        assertTrue(message.startsWith("id=5\njava.lang.IllegalStateException: bad"))
        assertEquals(error, t)
        // With only a throwable, the message is the stack trace itself.
        assertTrue(tree.lines[2].second.startsWith("java.lang.IllegalStateException: bad"))
    }

    @Test
    fun broadcastForwardsToEveryPlantedTreeAndRefusesItself() {
        val first = Recorder()
        val second = Recorder()
        LogTrees.plant(first)
        LogTrees.plant(second)
        LogTrees.debug("x")
        // uproot removes both trees, so "y" reaches neither.
        LogTrees.uproot()
        LogTrees.debug("y")

        assertEquals(listOf("x"), first.lines.map { it.second })
        assertEquals(listOf("x"), second.lines.map { it.second })
        // Planting LogTrees into itself is refused with an exception.
        assertTrue(runCatching { LogTrees.plant(LogTrees) }.isFailure)
    }
}
