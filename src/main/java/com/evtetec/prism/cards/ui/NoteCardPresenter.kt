/*
 * Renders a note card as an optional title and divider above body text, where link ranges become
 * bold clickable spans. loadDetails creates a new serialized PublishSubject on each bind, gives it
 * to every link's click handler, and returns it as the card's action stream. Because a
 * PublishSubject does not replay, clicks made before anyone subscribes are lost.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setTextAndVisibility
import com.evtetec.model.core.Link2
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.databinding.TextPairBinding
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.setStyledText
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

internal class NoteCardPresenter(
    view: View
) : CardPresenter<Card2.AdCard.Note2> {

    private val binding = TextPairBinding.bind(view)

    private fun bindLinks(
        data: ComponentData<Card2.AdCard.Note2>,
        clickSubject: Subject<ComponentAction>
    ) {
        with(data.detail) {
            // The existing styles come first, followed by one clickable span per link that covers
            // link.length characters from link.start. For example, start 4 and length 5 cover
            // characters 4 to 8.
            val result = styles + links.map { link ->
                StylingInfo(
                    buildLinkStyling(link, clickSubject, data),
                    link.start,
                    link.length
                )
            }

            // Plain text is used when there is nothing to style or no text, so setStyledText only
            // receives non-empty text with at least one style.
            if (result.isEmpty() || text.isEmpty()) {
                binding.valueText.setTextAndVisibility(text)
            } else {
                binding.valueText.setStyledText(text, result)
            }
        }
    }

    private fun bindTitle(title: String?) {
        when {
            // A null or blank title hides both the label and the divider, so no divider is left
            // above the body.
            title.isNullOrBlank() -> {
                binding.labelText.makeGone()
                binding.divider.makeGone()
            }
            else -> {
                binding.labelText.setTextAndVisibility(title)
                binding.divider.makeVisible()
            }
        }
    }

    override fun loadDetails(cardData: ComponentData<Card2.AdCard.Note2>): Observable<ComponentAction> {
        // toSerialized serializes onNext calls coming from the link click handlers.
        val clickSubject = PublishSubject.create<ComponentAction>().toSerialized()

        bindLinks(cardData, clickSubject)
        bindTitle(cardData.detail.title)

        return clickSubject
    }

    fun buildLinkStyling(
        link: Link2,
        clickSubject: Subject<ComponentAction>,
        data: ComponentData<Card2.AdCard.Note2>
    ): Styling.Clickable =
        Styling.Clickable(
            bold = true,
            onClick = {

                // when we're clicked, we emit the componentaction

                clickSubject.onNext(
                    ComponentAction(
                        link.uri,
                        data
                    )
                )
            }
        )
}
