package com.evtetec.prism.card

import androidx.compose.runtime.Immutable
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Link2
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.GroupCardSection2
import com.evtetec.model.core.PhotoContent
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.widget.styleabletext.StylingInfo

@Immutable
sealed class Card2 {

    @Immutable
    sealed class AdCard : Card2() {

        /**
         * Abstract rather than sealed, so its subclasses can be declared outside this file; a when
         * over AdCard can reach them only through an AdCardBase branch.
         */
        abstract class AdCardBase : AdCard()

        @Immutable
        data class Photo(
            override val id: String,
            val content: ModelReference<PhotoContent>,
            val aspectRatio: AspectRatio,
            override val tags: List<String> = listOf(),
            override val context: Map<String, String> = mapOf(),
            override val updates: FastcastMessage? = null
        ) : AdCard(), CardModelProvider {
            override fun getModel(): ModelReference<PhotoContent> = content
        }

        data class Note(
            override val id: String,
            val text: String,
            val title: String,
            val links: List<Link2> = listOf(),
            val styles: List<StylingInfo> = listOf(),
            override val tags: List<String> = listOf(),
            override val context: Map<String, String> = mapOf(),
            override val updates: FastcastMessage? = null
        ) : AdCard()

        data class PullQuote(
            override val id: String,
            val text: String,
            val attribution: String,
            val title: String,
            override val tags: List<String> = listOf(),
            val attributionImageUrl: String,
            override val context: Map<String, String> = mapOf(),
            override val updates: FastcastMessage? = null
        ) : AdCard()

        data class Node(
            override val id: String,
            val components: List<ComponentData<out Card2>>,
            val header: GroupCardSection2?,
            val footer: GroupCardSection2?,
            val prismContentConfiguration: PrismContentConfiguration,
            val backgroundColorId: String? = null,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : AdCard()
    }
}
