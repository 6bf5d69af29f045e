/*
 * Composes a StackedBar from a mutable list of two segments, takes one out and puts it back, then
 * checks that both segment nodes still lay out with a positive width. A SideEffect records the
 * list each applied composition used, so the test can wait for recomposition before reading
 * layout. The widths come from semantics nodes tagged stackedBarSegment.
 */
package com.evtetec.cuento.compose.stackedBar

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.dp
import com.evtetec.abcnews.application.nodes
import com.evtetec.abcnews.application.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A stacked bar (as the election cards draw one) whose segments change between updates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StackedBarTest {

    @Test
    fun aSegmentThatIsTakenOutAndPutBackShowsAgain() {
        val red = Segment(id = "red", proportion = 3, color = Color.Red)
        // The same blue instance is removed and later re-added, so the bar sees an object it has
        // drawn before.
        val blue = Segment(id = "blue", proportion = 1, color = Color.Blue)
        val segments = mutableStateOf(listOf(red, blue))
        var composed: List<Segment> = emptyList()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val shown = segments.value
            StackedBar(Modifier.width(300.dp).height(20.dp), shown)
            // SideEffect runs only after a composition is applied, so composed equals the new list
            // only once that list has been composed.
            SideEffect { composed = shown }
        }
        val widths = {
            nodes(activity.window.decorView)
                .filter { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "stackedBarSegment" }
                .map { it.size.width }
        }
        assertTrue(widths().toString(), waitUntil(activity) { widths().size == 2 && widths().all { it > 0 } })

        segments.value = listOf(red)
        assertTrue(waitUntil(activity) { composed == listOf(red) })
        // Checks that taking the segment out did not change its proportion before it is put back.
        assertEquals(1, blue.proportion)

        segments.value = listOf(red, blue)
        assertTrue(waitUntil(activity) { composed == listOf(red, blue) })
        // a few more frames lay the new widths out
        waitUntil(activity, 500) { false }
        assertTrue(widths().toString(), widths().size == 2 && widths().all { it > 0 })
    }
}
