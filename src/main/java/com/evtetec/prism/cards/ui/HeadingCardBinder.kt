/*
 * Binds a heading node's text into one TextView, turning each of its links into an underlined
 * clickable span and applying a text appearance chosen from the heading level. loadDetails creates
 * a fresh subject on each call, hands it to every link span and returns it, so link clicks flow
 * out as ComponentActions on that stream.
 */
package com.evtetec.prism.cards.ui

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import com.evtetec.extensions.applyAccessibilityHeading
import com.evtetec.model.core.Link2
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.databinding.MaterialTextBinding
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.setStyledText
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * [HeadingCardBinder]'s responsibility is to bind details found within [Card2.AdCard.HeadingNode] into the view
 */
public class HeadingCardBinder(view: View) : CardPresenter<Card2.AdCard.HeadingNode> {

    private val binding: MaterialTextBinding = MaterialTextBinding.bind(view)

    override fun release() {
        super.release()
    }

    override fun loadDetails(cardData: ComponentData<Card2.AdCard.HeadingNode>): Observable<ComponentAction> {
        // Serializing the PublishSubject makes onNext safe if clicks arrive from more than one
        // thread; as a PublishSubject it delivers only clicks that happen after subscription.
        val actionObserver: Subject<ComponentAction> = PublishSubject.create<ComponentAction>().toSerialized()

        binding.textView.applyAccessibilityHeading()

        bindLinks(cardData, actionObserver)
        applyHeadingStyle(cardData)

        return actionObserver
    }

    // Binds link spans to the TextView from the list of links
    private fun bindLinks(
        data: ComponentData<Card2.AdCard.HeadingNode>,
        clickSubject: Subject<ComponentAction>
    ) {
        // Each link becomes a StylingInfo covering its start offset and length within the heading
        // text.
        val stylingInfoList = data.detail.links.map {
            StylingInfo(linkSpan(it, clickSubject, data), it.start, it.length)
        }
        // With no links, the raw text is set directly and may be null; otherwise a null text
        // becomes an empty string before the spans are applied.
        if (stylingInfoList.isEmpty()) {
            binding.textView.text = data.detail.text
        } else {
            binding.textView.setStyledText(data.detail.text ?: "", stylingInfoList)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun applyHeadingStyle(cardData: ComponentData<Card2.AdCard.HeadingNode>) {
        // textAppearance maps the heading level to a style resource, and levels it does not list
        // fall back to title3.
        binding.textView.setTextAppearance(textAppearance(cardData.detail.level))
    }

    public fun linkSpan(
        link: Link2,
        clickSubject: Subject<ComponentAction>,
        data: ComponentData<Card2.AdCard.HeadingNode>
    ): Styling.Clickable = Styling.Clickable(
        enableUnderline = true,
        onClick = { clickSubject.onNext(ComponentAction(link.uri, data)) }
    )
}
