/*
 * Base for per-type adapters. Each one names a layout, inflates it into its own holder type, and
 * binds data to that holder, returning the holder's events as an Observable.
 */
package com.evtetec.pinwheel.v2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable

abstract class ItemAdapter<in DataType, EventType, ViewHolderType : PinwheelViewHolder>(
    private val viewHolderClass: Class<ViewHolderType>
) {

    @get:LayoutRes
    abstract val layoutRes: Int

    fun bindEvents(viewHolder: RecyclerView.ViewHolder, data: DataType): Observable<EventType> {
        // The holder is cast to viewHolderClass before onBindItem runs, so a holder built by a
        // different adapter fails here with ClassCastException.
        return viewHolder.castViewHolder(viewHolderClass).let { onBindItem(it, data) }
    }

    protected abstract fun onBindItem(viewHolder: ViewHolderType, item: DataType): Observable<EventType>

    abstract fun createViewHolderFromView(view: View): ViewHolderType

    fun createViewHolder(context: Context, parent: ViewGroup): ViewHolderType {
        return createViewHolderFromView(inflateLayout(context, layoutRes, parent))
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params and the RecyclerView
     * attaches the view itself.
     */
    private fun inflateLayout(context: Context, @LayoutRes layoutId: Int, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(layoutId, parent, false)
}
