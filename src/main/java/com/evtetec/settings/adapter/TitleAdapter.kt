/*
 * Binds an EnhancedHeaderItem as a header row: the title goes through setTextOrHide and the root
 * view is marked as an accessibility heading. The row has no click listener and never emits on the
 * event subject.
 */
package com.evtetec.settings.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.evtetec.extensions.applyAccessibilityHeading
import com.evtetec.extensions.setTextOrHide
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.view.BindingPinwheelItem
import com.evtetec.settings.ViewTypes
import com.evtetec.settings.data.EnhancedHeaderItem
import com.evtetec.settings.databinding.SingleTextBinding2
import io.reactivex.subjects.PublishSubject

class TitleAdapter : BindingPinwheelItem<EnhancedHeaderItem>() {

    override fun getLayoutId(): Int = ViewTypes.TITLE

    override fun createBinding(view: View): ViewBinding = SingleTextBinding2.bind(view)

    override fun bindView(viewBinder: ViewBinding, data: EnhancedHeaderItem, cardCardEvent: PublishSubject<Event>) {
        require(viewBinder is SingleTextBinding2)
        viewBinder.textView.setTextOrHide(data.title)
        viewBinder.root.applyAccessibilityHeading()
    }
}
