/*
 * Binds a PageContent to a two-text row whose subtitle is the name of the option selected by the
 * page's subTitle id. bindView sets the title, resets the subtitle and subscribes to each of the
 * page's sections so bindSubtitles can look that option up. It then rebuilds the accessibility
 * text and, on tap, emits a CardTappedEvent carrying data.page, which may be null.
 */
package com.evtetec.settings.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.evtetec.extensions.joinVisibleTexts
import com.evtetec.extensions.setButtonAccessibility
import com.evtetec.extensions.setTextOrHide
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.view.BindingPinwheelItem
import com.evtetec.settings.ViewTypes
import com.evtetec.settings.data.PageContent
import com.evtetec.settings.databinding.TwoTextItemBinding
import com.evtetec.settings.model.Section
import io.reactivex.subjects.PublishSubject

class SubtitledListAdapter : BindingPinwheelItem<PageContent>() {
    override fun getLayoutId(): Int = ViewTypes.SUBTITLED_LIST

    override fun createBinding(view: View): ViewBinding {
        return TwoTextItemBinding.bind(view)
    }

    override fun bindView(
        viewBinder: ViewBinding,
        data: PageContent,
        cardCardEvent: PublishSubject<Event>
    ) {
        require(viewBinder is TwoTextItemBinding)
        viewBinder.secondText.text = data.title
        // Reset first, so the subtitle stays at setTextOrHide(null) when the page is null or has
        // no sections.
        viewBinder.firstText.setTextOrHide(null)
        data.page?.run {
            sections.forEach { section ->
                section.subscribe { bindSubtitles(viewBinder, data, it) }.dispose()
            }
        }

        setupFocusOrder(viewBinder)

        viewBinder.root.setOnClickListener { view ->
            cardCardEvent.onNext(Event.CardTappedEvent(data.page))
        }
    }

    // Reads the title first, then the subtitle, as the row's accessibility text.
    private fun setupFocusOrder(viewBinder: TwoTextItemBinding) {
        viewBinder.root.setButtonAccessibility(
            listOf(viewBinder.secondText, viewBinder.firstText).joinVisibleTexts()
        )
    }

    private fun bindSubtitles(
        viewBinder: ViewBinding,
        data: PageContent,
        section: Section
    ) {
        // Every content entry overwrites firstText, so the last entry of the last section decides
        // the result: if that entry has no option whose id equals subTitle, null is set even when
        // an earlier entry matched.
        section.content.forEach { option ->
            with(viewBinder as TwoTextItemBinding) {
                firstText.setTextOrHide(
                    option.options?.firstOrNull { it.id == data.subTitle }?.optionName
                )
            }

            setupFocusOrder(viewBinder)
        }
    }
}
