/*
 * Casts a holder to an adapter's holder class and throws ClassCastException on a mismatch.
 */
package com.evtetec.pinwheel.v2

import androidx.recyclerview.widget.RecyclerView

internal fun <ViewHolderType> RecyclerView.ViewHolder.castViewHolder(viewHolderClass: Class<ViewHolderType>): ViewHolderType {
    return requireNotNull(viewHolderClass.cast(this))
}
