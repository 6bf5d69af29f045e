/*
 * Each override hands straight off to its constructor argument with no checks of its own, so the
 * row behaves exactly as the supplied lambdas do.
 */
package com.evtetec.settings.adapter

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.view.BindingPinwheelItem
import com.evtetec.settings.data.ContactSupportContent
import io.reactivex.subjects.PublishSubject

/**
 * Item adapter for ContactSupportContent whose layout, binding and bind logic
 * are supplied by the caller.
 */
class GenericTypedItemAdapter(
    @LayoutRes private val layoutId: Int,
    private val viewBinding: (View) -> ViewBinding,
    private val bindItemView: (ViewBinding, ContactSupportContent, PublishSubject<Event>) -> Unit
) : BindingPinwheelItem<ContactSupportContent>() {
    
    override fun getLayoutId(): Int = layoutId
    
    override fun createBinding(view: View): ViewBinding {
        return viewBinding(view)
    }
    
    override fun bindView(viewBinder: ViewBinding, data: ContactSupportContent, cardCardEvent: PublishSubject<Event>) {
        // viewBinder is whatever the viewBinding lambda returned for this view, so bindItemView
        // has to cast to that type; the event subject is passed through for it to emit on.
        bindItemView(viewBinder, data, cardCardEvent)
    }
}
