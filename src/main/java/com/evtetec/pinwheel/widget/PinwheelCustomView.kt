/*
 * Reads a layout id from the view's styled attributes when it is constructed. It inflates that
 * layout without attaching it and keeps the result in inflatedView. Without the attribute,
 * inflatedView stays this view.
 */
package com.evtetec.pinwheel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.PinwheelAttributes
import io.reactivex.subjects.PublishSubject

/**
 * A custom view that inflates the layout given by its inflate layout attribute.
 */
class PinwheelCustomView
@JvmOverloads
constructor(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    internal var inflatedView: View = this

    @LayoutRes
    private var inflateLayoutId: Int

    init {
        context.theme.obtainStyledAttributes(attributeSet, PinwheelAttributes.customViewAttrs, 0, 0).apply {
            try {
                inflateLayoutId = getResourceId(
                    PinwheelAttributes.customViewInflateLayout,
                    -1
                )
            } finally {
                // Recycling in finally releases the TypedArray even if reading the attribute
                // throws.
                recycle()
            }
        }

        // -1 is the getResourceId default, meaning the attribute was not set.
        if (inflateLayoutId != -1) inflatedView = inflateLayout(inflateLayoutId)
    }

    private val events =
        PublishSubject.create<Event>()

    private fun inflateLayout(@LayoutRes layoutId: Int): View =
        LayoutInflater.from(context).inflate(layoutId, this, false)
}
