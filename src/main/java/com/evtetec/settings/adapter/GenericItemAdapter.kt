/*
 * Every override forwards directly to the matching constructor argument and adds no logic of its
 * own. Layout choice, binding creation and binding behaviour all live in the lambdas the caller
 * passes.
 */
package com.evtetec.settings.adapter

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.view.BindingPinwheelItem
import com.evtetec.settings.data.SettingsItem
import io.reactivex.subjects.PublishSubject

/**
 * Item adapter whose layout, binding and bind logic are supplied by the caller.
 */
class GenericItemAdapter(
    @LayoutRes private val layoutId: Int,
    private val viewBinding: (View) -> ViewBinding,
    private val bindItemView: (ViewBinding, SettingsItem, PublishSubject<Event>) -> Unit
) : BindingPinwheelItem<SettingsItem>() {
    
    override fun getLayoutId(): Int = layoutId
    
    override fun createBinding(view: View): ViewBinding {
        return viewBinding(view)
    }
    
    override fun bindView(viewBinder: ViewBinding, data: SettingsItem, cardCardEvent: PublishSubject<Event>) {
        // Receives the binding made by the viewBinding lambda, so bindItemView must expect that
        // same binding type.
        bindItemView(viewBinder, data, cardCardEvent)
    }
}
