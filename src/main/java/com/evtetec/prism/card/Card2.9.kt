package com.evtetec.prism.card

import androidx.compose.runtime.Immutable
import com.evtetec.cuento.conditionevaluator.data.EvaluableCondition
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Dimensions
import com.evtetec.model.core.FastcastMessage

@Immutable
sealed class Card2 {

    @Immutable
    sealed class AdCard : Card2() {

        abstract class AdCardBase : AdCard()

        /**
         * This data class represents a card that displays web content.
         *
         * @property id Identifier of the card.
         * @property content Web content to be displayed in a WebView
         * @property tags Tag values applicable to the card.
         * @property context Key/value attributes of the card.
         */

        data class WebView2(
            override val id: String,
            val content: WebContent,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ): AdCard() {

            /**
             * Labels the output "WebView" rather than the default "WebView2", with the fields in
             * constructor order like the generated form.
             */
            override fun toString(): String =
                "WebView(id=$id, content=$content, tags=$tags, context=$context, updates=$updates)"

            sealed class WebContent {


                data class UrlContent(
                    val url: String,
                    val sizeConfiguration: WebSize,
                ) : WebContent() {

                    override fun toString(): String = "Url(url=$url, sizeConfiguration=$sizeConfiguration)"
                }


                data class HtmlContent(
                    val html: String,
                    val baseUrl: String,
                    val sizeConfiguration: WebSize,
                ) : WebContent() {

                    /**
                     * The full html string is printed, so the log line grows with the markup.
                     */
                    override fun toString(): String =
                        "Html(html=$html, baseUrl=$baseUrl, sizeConfiguration=$sizeConfiguration)"
                }
            }

            /**
             * A web card's size is given either as fixed dimensions or as an aspect ratio, never
             * both.
             */
            sealed class WebSize {

                data class FixedSize(val size: Dimensions) : WebSize() {

                    override fun toString(): String = "Size(size=$size)"
                }

                data class RatioSize(val ratio: AspectRatio) : WebSize() {

                    override fun toString(): String = "Ratio(ratio=$ratio)"
                }
            }
        }

        data class Variant2(
            override val id: String,
            val defaultVariantId: String,
            val components: List<ConditionalComponent2<out Card2>>,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ): AdCard() {

            override fun toString(): String =
                "Variant(id=$id, defaultVariantId=$defaultVariantId, components=$components, tags=$tags, context=$context, updates=$updates)"

            data class ConditionalComponent2<DetailType: Card2> (
                val id: String,
                val data: ComponentData<DetailType>,
                val condition: EvaluableCondition,
            ) {

                override fun toString(): String = "Conditional(id=$id, data=$data, condition=$condition)"
            }
        }

    }
}
