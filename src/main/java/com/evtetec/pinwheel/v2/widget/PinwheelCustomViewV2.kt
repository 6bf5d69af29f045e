/*
 * Hosts a single inflated layout inside a FrameLayout and binds an adapter item's data to it. The
 * first layout comes from the XML attribute. It is replaced whenever a bound item's adapter
 * reports a different layoutRes. Binding wraps the current inflatedView in the adapter's view
 * holder and returns the adapter's event stream.
 */
package com.evtetec.pinwheel.v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.evtetec.pinwheel.v2.AdapterItem
import com.evtetec.pinwheel.v2.PinwheelViewHolder
import com.evtetec.pinwheelv2.PinwheelV2Attributes
import io.reactivex.Observable

class PinwheelCustomViewV2
@JvmOverloads
constructor(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    // Starts as this container itself and is replaced only when a layout is inflated, either from
    // the attribute or in bindDataItem.
    internal var inflatedView: View = this

    @LayoutRes
    var inflateLayoutId: Int

    init {
        context.theme.obtainStyledAttributes(attributeSet, PinwheelV2Attributes.customViewAttrs, 0, 0).apply {
            try {
                inflateLayoutId = getResourceId(
                    PinwheelV2Attributes.customViewInflateLayout,
                    -1
                )
            } finally {
                recycle()
            }
        }

        // -1 is the default passed to getResourceId, so it means the attribute was not set; the
        // view is inflated with attachToRoot false and only attached later, in bindDataItem.
        if (inflateLayoutId != -1) inflatedView = inflateLayout(inflateLayoutId)
    }

    fun inflateLayout(@LayoutRes layoutId: Int): View =
        LayoutInflater.from(context).inflate(layoutId, this, false)

    fun <DataType, EventType, ViewHolderType : PinwheelViewHolder>
            bindDataItem(
        pinwheelDataItem: AdapterItem<DataType, EventType, ViewHolderType>,
        clearOnUpdate: Boolean = true
    ): Observable<*> {
        if (clearOnUpdate) removeAllViews()
        // A matching layout id reuses the existing inflated view, so binding an item of the same
        // layout twice only rebinds it.
        if (inflateLayoutId != pinwheelDataItem.itemAdapter.layoutRes) {
            inflatedView =
                inflateLayout(
                    pinwheelDataItem.itemAdapter.layoutRes
                )
            inflateLayoutId =
                pinwheelDataItem.itemAdapter.layoutRes
        }
        return pinwheelDataItem.itemAdapter.bindEvents(
            pinwheelDataItem.itemAdapter.createViewHolderFromView(inflatedView),
            pinwheelDataItem.data
        )
            .also { if (indexOfChild(inflatedView) == -1) this.addView(inflatedView) }
    }
}
