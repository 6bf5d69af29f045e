/*
 * Shows a condensed card's primary text in a styled text view. The trailing span text is
 * upper-cased and made a bold, link-colored clickable region, and the link text appearance covers
 * the whole string. Each loadDetails call builds a fresh serialized subject, hands it to the span
 * builder and returns it. A tap on the link then reaches subscribers as a ComponentAction carrying
 * the span text, the tap action and the bound card data.
 */
package com.evtetec.prism.ui

import android.view.View
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.TextCase
import com.evtetec.widget.styleabletext.setStyledText
import com.melrolio.prism.abcnews.AbcNewsColors
import com.melrolio.prism.abcnews.AbcNewsTextAppearances
import com.melrolio.prism.abcnews.databinding.CondensedTextBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class CondensedTextCardPresenter(
    private val view: View
) : CardPresenter<Card2.CardVariant.CondensedCard> {
    private val binding = CondensedTextBinding.bind(view)

    private fun bindCondensedText(binding: CondensedTextBinding, cardData: ComponentData<Card2.CardVariant.CondensedCard>): Observable<ComponentAction> {
        // Serialized so that onNext calls from click callbacks are delivered one at a time. A
        // PublishSubject only passes on clicks that happen after a subscriber attaches.
        val clickEvents = PublishSubject.create<ComponentAction>().toSerialized()
        val cardDetail = cardData.detail
        val styling = buildStyleSpans(cardData, cardDetail, clickEvents)
        binding.browseCondensedText.setStyledText(cardDetail.primaryText, styling)
        return clickEvents
    }

    private fun buildStyleSpans(
        cardData: ComponentData<Card2.CardVariant.CondensedCard>,
        cardDetail: Card2.CardVariant.CondensedCard,
        clickEvents: Subject<ComponentAction>
    ): List<StylingInfo> {
        val primaryText = cardDetail.primaryText
        val primaryTextLength = primaryText.length
        val linkTextLength = cardDetail.cardStyle.spanText.length
        // the link text sits at the end of the primary text
        val start = primaryTextLength - linkTextLength
        // For example, a 20-character primary text with a 4-character span text gives start 16.
        // The offset only makes sense when spanText is no longer than primaryText.
        val linkCase = StylingInfo(Styling.TextCase(TextCase.UPPERCASE), start, linkTextLength)
        val fullTextAppearance = StylingInfo(Styling.TextAppearance(AbcNewsTextAppearances.linkTextAppearance), 0, primaryTextLength)
        val clickable = Styling.Clickable(
            linkColor = view.context.getColor(AbcNewsColors.linkColor),
            bold = true,
            onClick = {
                emitClickEvent(clickEvents, cardDetail, cardData, it)
            }
        )
        val linkLook = StylingInfo(clickable, start, linkTextLength)
        return listOf(linkCase, fullTextAppearance, linkLook)
    }

    private fun emitClickEvent(
        clickEvents: Subject<ComponentAction>,
        cardDetail: Card2.CardVariant.CondensedCard,
        cardData: ComponentData<Card2.CardVariant.CondensedCard>,
        view: View
    ) {
        // The action is labeled with the span text itself and paired with the card's tapAction, so
        // consumers receive the same words the user tapped.
        clickEvents.onNext(ComponentAction(ComponentAction.Action(cardDetail.cardStyle.spanText, cardDetail.tapAction), cardData))
    }

    override fun release() {
        super.release()
    }

    override fun loadDetails(cardData: ComponentData<Card2.CardVariant.CondensedCard>): Observable<ComponentAction> {
        return bindCondensedText(binding, cardData)
    }
}
