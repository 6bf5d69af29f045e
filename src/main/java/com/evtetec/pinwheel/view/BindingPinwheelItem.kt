package com.evtetec.pinwheel.view

import android.view.View
import androidx.viewbinding.ViewBinding
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.viewholder.BindingViewHolder
import com.evtetec.pinwheel.viewholder.PinwheelViewHolder
import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGenerator
import io.reactivex.subjects.PublishSubject

/**
 * A Pinwheel item where the view holder does not contain any state information
 * and can be recycled.
 */
abstract class BindingPinwheelItem<T>(
    visibilityEventsGeneratorRegistry: VisibilityEventsGenerator? = null
) : BasePinwheelItem<T>(visibilityEventsGeneratorRegistry) {

    /**
     * Bind the view held in the view binding with the data and pass through the card event.
     */
    abstract fun bindView(viewBinder: ViewBinding, data: T, cardCardEvent: PublishSubject<Event>)

    /**
     * Create a [ViewBinding]. This will be used in conjuction with a [BindingViewHolder]
     */
    abstract fun createBinding(view: View): ViewBinding

    /**
     * Final so the binding is always created from the same view the holder wraps, which bind
     * relies on.
     */
    final override fun wrapViewHolder(view: View): BindingViewHolder =
        BindingViewHolder(view, createBinding(view))

    final override fun bind(viewHolder: PinwheelViewHolder, data: T, cardCardEvent: PublishSubject<Event>) {
        // Any holder not made by wrapViewHolder fails here with IllegalArgumentException.
        require(viewHolder is BindingViewHolder)
        // Recyclability is applied again on every bind, so a reused holder takes the current
        // item's isRecyclable value.
        viewHolder.setIsRecyclable(isRecyclable())
        bindView(viewHolder.getViewBinding(), data, cardCardEvent)
    }

    final override fun onViewHolderRecycled(viewHolder: PinwheelViewHolder) {
        // Same requirement as in bind, with a message naming the expected holder type.
        require(viewHolder is BindingViewHolder) { "ViewHolder has to be a ${BindingViewHolder::class.simpleName}."}
        onBindingRecycled(viewHolder.getViewBinding())
    }

    /**
     * Can be override to provide custom logic necessary on view recycling.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open fun onBindingRecycled(viewBinder: ViewBinding) {
        getVisibilityEventsGenerator()?.apply {

        }
    }

    /**
     * Controls whether the [RecyclerView.ViewHolder] should be
     * [RecyclerView.ViewHolder.setIsRecyclable]. The default is true.
     */
    open fun isRecyclable(): Boolean = true
}
