/*
 * Binds a body text component into an expandable text view and returns a stream of link-click
 * actions. loadDetails enables expansion only when a CollapsableBodyBehavior is present. It then
 * applies the text appearance and the secondary text color, and lets each collapsable behavior set
 * the line limit, the collapsed state and the plain text. Finally bindBody replaces that text with
 * styled text when any spans exist. Clickable link spans push actions into a serialized
 * PublishSubject, which is returned as the card's action stream.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import androidx.annotation.RequiresApi
import com.evtetec.extensions.resolveColorAttr
import com.evtetec.extensions.setExpandableTextAndVisibility
import com.evtetec.model.core.Link2
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.CollapsableBodyBehavior
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.R
import com.evtetec.prism.cards.databinding.ExpandableTextBinding
import com.evtetec.widget.expandabletext.ExpandableTextView
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.StylingMarker
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class TextDetailPresenter(
    private val view: View,
    textAppearanceStylingProvider: StylingMarker? = null
) : CardPresenter<Card2.AdCard.BodyComponent2> {

    private val binding: ExpandableTextBinding = ExpandableTextBinding.bind(view)

    private fun bindExpandableText(
        textView: ExpandableTextView,
        detail: Card2.AdCard.BodyComponent2,
        behavior: CollapsableBodyBehavior
    ) {
        // The line limit is set before collapse() or expand() so that they run with this
        // behavior's count.
        textView.collapseMaxLines = behavior.collapsedLineCount
        if (behavior.collapsed) {
            textView.collapse()
        } else {
            textView.expand()
        }
        // A null text is bound as an empty string.
        textView.setText(detail.text.orEmpty())
    }

    /**
     * TextView.setTextAppearance(int) exists from API 23, hence the annotation.
     */
    @RequiresApi(23)
    private fun applyTextAppearance() {
        binding.expandableText.setTextAppearance(R.style.BodyTextAppearance)
    }

    private fun applyTextColor() {
        applyTextAppearance()
        // The color is set after the appearance so that the theme's secondary text color takes
        // precedence over any color the style sets.
        binding.expandableText.setTextColor(view.context.resolveColorAttr(android.R.attr.textColorSecondary))
    }

    private fun bindBody(
        data: ComponentData<Card2.AdCard.BodyComponent2>,
        clickSubject: Subject<ComponentAction>
    ) {
        val styles = buildLinkSpans(data, clickSubject)
        val text = data.detail.text

        // The styled path needs at least one span and non-empty text. For example, "Hi" with no
        // styles and no links takes the plain path, as does a null text with links.
        if (styles.isNotEmpty() && !text.isNullOrEmpty()) {
            binding.expandableText.setText(text, styles)
        } else {
            binding.expandableText.setExpandableTextAndVisibility(text)
        }
    }

    private fun createLinkSpan(
        link: Link2,
        clickSubject: Subject<ComponentAction>,
        data: ComponentData<Card2.AdCard.BodyComponent2>
    ): Styling.Clickable =
        Styling.Clickable(
            bold = true,
            onClick = { onLinkClick(clickSubject, link, data, it) }
        )

    /**
     * Each click emits a new action carrying the link's URI and the card data, so repeated clicks
     * emit repeated actions.
     */
    private fun onLinkClick(
        clickSubject: Subject<ComponentAction>,
        link: Link2,
        data: ComponentData<Card2.AdCard.BodyComponent2>,
        view: View
    ) = clickSubject.onNext(
        ComponentAction(
            link.uri,
            data
        )
    )

    private fun buildLinkSpans(
        data: ComponentData<Card2.AdCard.BodyComponent2>,
        clickSubject: Subject<ComponentAction>
    ): List<StylingInfo> {
        // Final order is default spans first, then stored styles, then link spans. For example,
        // two styles and one link with no defaults give [style1, style2, link].
        val spans = data.detail.styles.toMutableList()
        // Each link becomes a bold clickable span covering link.length characters starting at
        // link.start.
        spans.addAll(data.detail.links.map { link ->
            StylingInfo(createLinkSpan(link, clickSubject, data), link.start, link.length)
        })
        spans.addAll(0, sequenceOf(createDefaultSpans(data.detail)).flatten().toList())
        return spans
    }

    private fun createDefaultSpans(detail: Card2.AdCard.BodyComponent2): List<StylingInfo> {
        val spans = ArrayList<StylingInfo>()
        detail.text
        return spans
    }

    override fun release() {
        super.release()
    }

    override fun loadDetails(cardData: ComponentData<Card2.AdCard.BodyComponent2>): Observable<ComponentAction> {
        // toSerialized keeps onNext calls from overlapping. A PublishSubject emits only to current
        // subscribers, so clicks made before subscription are lost.
        val clickSubject = PublishSubject.create<ComponentAction>().toSerialized()

        binding.expandableText.enableExpandableBehavior =
            cardData.detail.behaviors.any { it is CollapsableBodyBehavior }

        applyTextColor()

        // If several CollapsableBodyBehaviors are present, each binds in turn and the last one's
        // line count and state remain.
        cardData.detail.behaviors.forEach { behavior ->
            when (behavior) {
                is CollapsableBodyBehavior -> bindExpandableText(
                    binding.expandableText,
                    cardData.detail,
                    behavior
                )
            }
        }
        // Bound after the behaviors, whose plain text it replaces with the styled text and links.
        bindBody(data = cardData, clickSubject = clickSubject)

        // Nothing here completes the subject, so the stream ends only when its subscriber disposes
        // it.
        return clickSubject
    }
}
