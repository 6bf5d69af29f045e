/*
 * Shows a TextOnlyContent as a text row with an optional spacer. The spacer's visibility comes
 * from showAdditionalSpacing, the title is aligned from textPosition, and an optional text
 * appearance is applied last. No click listener is set and nothing is emitted.
 */
package com.evtetec.settings.adapter

import android.view.Gravity
import android.view.View
import androidx.viewbinding.ViewBinding
import com.evtetec.extensions.setSpacingVisibility
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.view.BindingPinwheelItem
import com.evtetec.settings.ViewTypes
import com.evtetec.settings.data.TextOnlyContent
import com.evtetec.settings.data.TextPosition
import com.evtetec.settings.databinding.SpacerTextBinding
import io.reactivex.subjects.PublishSubject

class SpacingAdapter : BindingPinwheelItem<TextOnlyContent>() {

    override fun getLayoutId(): Int = ViewTypes.SPACING

    override fun createBinding(view: View): ViewBinding {
        return SpacerTextBinding.bind(view)
    }

    override fun bindView(viewBinder: ViewBinding, data: TextOnlyContent, cardCardEvent: PublishSubject<Event>) {
        require(viewBinder is SpacerTextBinding)
        viewBinder.spacer.setSpacingVisibility(data.showAdditionalSpacing)
        viewBinder.textView.text = data.title
        // An exhaustive when over the enum with no else branch, so adding a TextPosition value
        // fails compilation here until the new value is mapped.
        val gravity = when (data.textPosition) {
            TextPosition.LEFT -> Gravity.START
            TextPosition.RIGHT -> Gravity.END
            TextPosition.CENTER -> Gravity.CENTER
        }
        viewBinder.textView.gravity = gravity
        
        // Apply text theme override if provided
        data.textThemeOverride?.let { themeResId ->
            viewBinder.textView.setTextAppearance(themeResId)
        }
    }
}
