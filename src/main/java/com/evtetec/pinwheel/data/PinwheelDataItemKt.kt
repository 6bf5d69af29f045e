/*
 * Binds an item's data to a holder through its own adapter and passes along the subject it can
 * publish events on.
 */
package com.evtetec.pinwheel.data

import com.evtetec.pinwheel.viewholder.PinwheelViewHolder
import io.reactivex.subjects.PublishSubject

fun <T> PinwheelDataItem<T>.bindDataItem(viewHolder: PinwheelViewHolder, cardCardEvent: PublishSubject<Event>) {
    itemAdapter.bind(viewHolder, data, cardCardEvent)
}
