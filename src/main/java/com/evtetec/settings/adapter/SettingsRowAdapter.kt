/*
 * Builds a generic row whose binding creation and data binding come from function properties and
 * whose layout comes from a mutable field. The row does no view work itself.
 */
package com.evtetec.settings.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.view.BindingPinwheelItem
import com.evtetec.settings.data.BannerContent
import io.reactivex.subjects.PublishSubject

class SettingsRowAdapter protected constructor() : BindingPinwheelItem<BannerContent>(null) {
    /**
     * Both functions must be assigned before createBinding or bindView runs, or the access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bindViewFn: (View) -> ViewBinding
    private lateinit var bindDataFn: (ViewBinding, BannerContent, PublishSubject<Event>) -> Unit

    override fun createBinding(view: View): ViewBinding {
        return bindViewFn(view)
    }

    override fun bindView(
        viewBinder: ViewBinding,
        data: BannerContent,
        cardCardEvent: PublishSubject<Event>
    ) {
        bindDataFn(viewBinder, data, cardCardEvent)
    }

    /**
     * Holds 0 until it is assigned.
     */
    var layout: Int = 0

    override fun getLayoutId(): Int = layout
}
