package com.evtetec.pinwheel.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.viewholder.PinwheelViewHolder
import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGenerator
import io.reactivex.subjects.PublishSubject

/**
 * Abstract class which can be used to declare a Pinwheel item.
 */
abstract class BasePinwheelItem<T>(
    visibilityEventsGeneratorRegistry: VisibilityEventsGenerator? = null
) {
    /**
     * Convenience method to create a ViewHolder.
     */
    fun createViewHolder(
        context: Context,
        parent: ViewGroup?
    ): PinwheelViewHolder =
        wrapViewHolder(
            inflateView(
                context,
                getLayoutId(),
                parent
            )
        )

    /**
     * Wrap a View in a [PinwheelViewHolder]
     */
    abstract fun wrapViewHolder(view: View): PinwheelViewHolder

    /**
     * Binds the data to the ViewHolder provided. A status event can be emitted via the card event
     * subject.
     */
    abstract fun bind(viewHolder: PinwheelViewHolder, data: T, cardCardEvent: PublishSubject<Event>)

    /**
     * Can be override to provide custom logic necessary on view recycling.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open fun onViewHolderRecycled(viewHolder: PinwheelViewHolder) {
    }

    /**
     * Provide the LayoutId used to inflate the view for use in [createViewHolder].
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Return the the number of spanning columns for this item.
     * Defaults to 2.
     */
    open fun getSpanSize() = 2

    /**
     * attachToRoot is false so RecyclerView can attach the view itself; parent only supplies
     * layout params, and a null parent leaves the root's layout params unset.
     */
    private fun inflateView(
        context: Context,
        @LayoutRes layoutId: Int,
        parent: ViewGroup?
    ): View =
        LayoutInflater.from(context).inflate(layoutId, parent, false)

    /**
     * Returns null whatever generator was passed to the constructor, and it is not open, so
     * subclasses always get null.
     */
    protected fun getVisibilityEventsGenerator(): VisibilityEventsGenerator? = null
}
