/*
 * Decides which component data qualifies for content fetching. Card component data qualifies only
 * when it models an ImageGallery whose card is inline-interactive. Standard component data
 * qualifies when its detail is one of a fixed set of detail types. Any other kind of component
 * data is rejected.
 */
package com.evtetec.abcnews.application.componentfeed

import com.evtetec.component.personalization.repository.ContentFetchPredicate
import com.evtetec.model.abcnews.BaseComponentDetail
import com.evtetec.model.abcnews.InlineAmbientComponentDetail as InlineComponentDetail
import com.evtetec.model.abcnews.LeadImmersivePhotoComponentDetail
import com.evtetec.model.abcnews.LeadImmersiveVideoComponentDetail
import com.evtetec.model.abcnews.VideoComponentDetail
import com.evtetec.model.abcnews.article.AbcArticleEmbedComponentDetail as ArticleEmbedComponentDetail
import com.evtetec.model.abcnews.article.AbcArticleHeaderComponentDetail as ArticleHeaderComponentDetail
import com.evtetec.model.core.ImageGallery
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.modelClass

class CardDataFilter : ContentFetchPredicate {
    /**
     * Example: card data whose model class is ImageGallery but whose detail is a Byline2 fails,
     * because inlineInteractive is false for anything other than regular and enhanced cards.
     */
    override fun matches(data: ComponentData<*>): Boolean =
        when (data) {
            is ComponentData.CardComponentData -> {
                // Both conditions must hold, so an inline-interactive regular card that models any
                // class other than ImageGallery is rejected.
                data.modelClass == ImageGallery::class && data.detail.inlineInteractive
            }
            is ComponentData.StandardComponentData -> when (data.detail) {
                is Card2.CardVariant.RegularCard,
                is Card2.CardVariant.EnhancedCard,
                is Card2.AdCard.Byline2,
                is ArticleHeaderComponentDetail,
                is LeadImmersivePhotoComponentDetail,
                is LeadImmersiveVideoComponentDetail,
                is InlineComponentDetail,
                is VideoComponentDetail,
                is ArticleEmbedComponentDetail,
                is BaseComponentDetail,
                -> true

                else -> false
            }
            else -> false
        }
}
