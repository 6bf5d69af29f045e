/*
 * Pairs data with the ItemAdapter that binds it. observeEvents binds the data to a holder and
 * returns the adapter's event stream.
 */
package com.evtetec.pinwheel.v2

import io.reactivex.Observable

/**
 * The default identifier is the data's hashCode widened to Long, or 0 when the data is null.
 */
class AdapterItem<DataType, EventType, ViewHolderType : PinwheelViewHolder>(
    val data: DataType,
    val itemAdapter: ItemAdapter<DataType, EventType, ViewHolderType>,
    val identifier: () -> Long = { data?.hashCode()?.toLong() ?: 0L }
) {
    fun observeEvents(viewHolder: PinwheelViewHolder): Observable<EventType> =
        itemAdapter.bindEvents(viewHolder, data)
}
