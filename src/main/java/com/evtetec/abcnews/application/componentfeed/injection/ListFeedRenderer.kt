package com.evtetec.abcnews.application.componentfeed.injection

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.evtetec.abcnews.performance.HomeFullyDisplayedEvent
import com.evtetec.courier.EventChainNode
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ui.lists.LazyContainerScrollState
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Wraps an existing [ListRenderer] and dispatches a
 * [HomeFullyDisplayedEvent] performance event once, posted to the front of the
 * main thread queue after the list is first composed.
 *
 * @property listRenderer The delegate [ListRenderer] used to render the list contents.
 * @property courier [EventChainNode] used to dispatch performance events.
 */
class ListFeedRenderer(
    private val listRenderer: ListRenderer,
    private val courier: EventChainNode
) : ListRenderer {

    /**
     * This flag is shared by every render call on this instance. The event is sent at most once
     * per ListFeedRenderer, not once per list composed.
     */
    private val frameEventSent = AtomicBoolean(false)
    /**
     * Bound to the main looper, so the event is dispatched on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @Composable
    override fun render(
        components: kotlinx.collections.immutable.ImmutableList<ComponentData<out Card2>>,
        groupStyle: GroupStyle,
        componentSpacing: Float?,
        lazyProps: ((Int) -> Unit)?,
        lazyContainerSlot: (@Composable (LazyContainerScrollState) -> Unit)?,
        componentSlot: @Composable (Int, ComponentData<out Card2>) -> Unit
    ) {
        listRenderer.render(
            components = components,
            groupStyle = groupStyle,
            componentSpacing = componentSpacing,
            lazyProps = lazyProps,
            lazyContainerSlot = lazyContainerSlot,
            componentSlot = componentSlot
        )
        // Keyed on Unit, so recomposition does not relaunch it. It runs after this call first
        // enters composition.
        LaunchedEffect(Unit) {
            // compareAndSet lets only the first launched effect through, even when several lists
            // render with this renderer.
            if (frameEventSent.compareAndSet(false, true)) {
                // Moves the dispatch ahead of main-thread messages already queued.
                mainHandler.postAtFrontOfQueue {
                    sendPerformanceEvent(courier)
                }
            }
        }
    }

    private fun sendPerformanceEvent(courier: EventChainNode) {
        courier.dispatch(HomeFullyDisplayedEvent())
    }
}
