/*
 * Binds a data group into an inner RecyclerView inside an outer card, so one feed item shows a
 * grid of its own cards. bind builds a CardListAdapter from the group's items and finds the inner
 * list by id. applyToRecycler then attaches the shared view pool, swaps in the adapter and
 * installs a fresh GridLayoutManager. Building that layout manager clears every existing
 * decoration and adds exactly one: edge spacing for horizontal DefaultCardGroups, otherwise a
 * divider or vertical section spacing. Span sizes are looked up per position from each item's own
 * adapter.
 */
package com.solrotix.application.pinwheel.binder

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.pinwheel.adapter.CardListAdapter
import com.evtetec.pinwheel.binder.ClassKeyedAdapterDelegate
import com.evtetec.pinwheel.data.DataGroup
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.data.PinwheelDataItem
import com.evtetec.pinwheel.espn.PinwheelEspnIds
import com.evtetec.pinwheel.espn.PinwheelEspnLayoutIds
import com.evtetec.pinwheel.view.DefaultPinwheelItem
import com.evtetec.pinwheel.view.EdgeSpacingDecoration
import com.evtetec.pinwheel.view.SectionSpacingDecoration
import com.evtetec.pinwheel.viewholder.PinwheelViewHolder
import com.solrotix.application.pinwheel.model.DefaultCardGroup
import com.solrotix.application.pinwheel.model.ItemSpacing
import io.reactivex.subjects.PublishSubject

/**
 * The same pool, delegate and drawable serve every group this binder binds, so inner lists can
 * reuse view holders.
 */
class NestedFeedBinder(
    private val innerViewPool: RecyclerView.RecycledViewPool,
    private val adapterDelegate: ClassKeyedAdapterDelegate,
    private val dividerDrawable: Drawable?
) : DefaultPinwheelItem<DataGroup>() {

    override fun getLayoutId(): Int = PinwheelEspnLayoutIds.nestedFeedLayoutId

    @IdRes
    fun getRecyclerId(): Int = PinwheelEspnIds.resourceId

    override fun bind(viewHolder: PinwheelViewHolder, data: DataGroup, cardCardEvent: PublishSubject<Event>) {
        val list = data.items
        val componentFeedAdapter = CardListAdapter(adapterDelegate, cardCardEvent)
        componentFeedAdapter.submitList(list)

        // If the view has no inner list with that id, the adapter is built but never attached.
        viewHolder.itemView.findViewById<RecyclerView>(getRecyclerId())?.let { recyclerView ->
            this.applyToRecycler(recyclerView, componentFeedAdapter, data)
        }
    }

    override fun wrapViewHolder(view: View): PinwheelViewHolder {
        return PinwheelViewHolder(view)
    }

    private fun createLayoutManager(
        recyclerView: RecyclerView,
        data: DataGroup
    ): GridLayoutManager {
        // The total span count comes from the inherited getSpanSize, while SpanSizeProvider sizes
        // each item.
        val gridLayoutManager = GridLayoutManager(recyclerView.context, getSpanSize())
        gridLayoutManager.spanSizeLookup = SpanSizeProvider(data)
        // Recycled views keep decorations from earlier binds, so without this step spacing would
        // stack up on every rebind.
        clearItemDecorations(recyclerView)

        if (data is DefaultCardGroup && data.orientation is ItemSpacing.Horizontal) {
            gridLayoutManager.orientation = RecyclerView.HORIZONTAL
            val horizontalEdgeSpacingDecoration = EdgeSpacingDecoration(
                data.orientation.gutterItemDecoratorSize,
                data.orientation.itemDecorationSize
            )
            recyclerView.addItemDecoration(horizontalEdgeSpacingDecoration)
        } else {
            gridLayoutManager.orientation = RecyclerView.VERTICAL
            recyclerView.addItemDecoration(createItemDecoration(recyclerView, data))
        }
        return gridLayoutManager
    }

    private fun applyToRecycler(
        recyclerView: RecyclerView,
        componentFeedAdapter: CardListAdapter,
        data: DataGroup
    ) {
        recyclerView.setRecycledViewPool(innerViewPool)
        // Passing true removes and recycles the views from the previous adapter into the pool
        // instead of reusing them.
        recyclerView.swapAdapter(componentFeedAdapter, true)
        // A new layout manager is made on each bind, so orientation and span lookup always match
        // this group.
        recyclerView.layoutManager = createLayoutManager(recyclerView, data)
    }

    private fun clearItemDecorations(recyclerView: RecyclerView) {
        // Removing index 0 until the count reaches zero avoids skipping items as indices shift.
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
    }

    // A divider drawable wins over the group's vertical spacing
    private fun createItemDecoration(
        recyclerView: RecyclerView,
        data: DataGroup
    ): RecyclerView.ItemDecoration {
        return dividerDrawable?.let {
            DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(it)
            }
        } ?: run {
            // Any group that is not a DefaultCardGroup with Vertical spacing falls back to a
            // default ItemSpacing.Vertical().
            val verticalSpacing = if (data is DefaultCardGroup && data.orientation is ItemSpacing.Vertical) {
                data.orientation
            } else {
                ItemSpacing.Vertical()
            }
            SectionSpacingDecoration(verticalSpacing.itemDecorationSize)
        }
    }

    private class SpanSizeProvider(
        private val data: DataGroup
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Every item must be a PinwheelDataItem, otherwise the cast throws; for example, an
            // item whose adapter returns 2 spans two columns.
            return (data.items[position] as PinwheelDataItem<*>).itemAdapter.getSpanSize()
        }
    }
}
