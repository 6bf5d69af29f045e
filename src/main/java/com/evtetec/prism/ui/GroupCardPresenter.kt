/*
 * Binds a group card: a header that is either a plain title or a breaking-news/takeover banner, an
 * optional icon, description and view-more link, an optional footer, and an inner RecyclerView
 * listing the group's components. loadDetails runs the bind steps in a fixed order, because
 * updateTitleBottomSpace reads title and description visibility set by the earlier steps.
 * Component events and view-more clicks are merged into one stream. Every event passes through
 * trackViewMoreClick, which records the header title on the optional group context builder.
 */
package com.evtetec.prism.ui

import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.extensions.applyAccessibilityHeading
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setImageUrlOrHide
import com.evtetec.extensions.setTextAndVisibility
import com.evtetec.extensions.setVisibilityWithCallback
import com.evtetec.model.core.GroupCardSection2
import com.evtetec.pinwheel.ComponentAdaptorFactory
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.buildComponentAdapters
import com.evtetec.pinwheel.v2.PrefetchingAdapter
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.practical.provider.getImage
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.ui.CardListConfigurator
import com.evtetec.prism.ui.telemetry.GroupContext
import com.evtetec.ui.widgets.unison.loadImage
import com.melrolio.prism.abcnews.AbcNewsColors
import com.melrolio.prism.abcnews.AbcNewsDimens
import com.melrolio.prism.abcnews.databinding.GroupCardBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import kotlin.math.roundToInt

class GroupCardPresenter(
    private val innerViewPool: RecyclerView.RecycledViewPool,
    view: View,
    private val componentCatalog: ComponentCatalog,
    private val groupRecyclerViewStylist: CardListConfigurator,
    private val componentToPinwheelItemMapper: ComponentAdaptorFactory,
    private val imageResourceIdProvider: ImageProvider,
    private val groupContextBuilder: GroupContext.GroupContextBuilder? = null
) : CardPresenter<Card2.AdCard.Node2> {

    private val marginPadding = 0
    private val adapter = PrefetchingAdapter<Component<*>, ComponentAction>(1, emptySet(), ComponentDiffCallback())

    private val binding = GroupCardBinding.bind(view)

    init {
        binding.root.applyAccessibilityHeading()
        binding.innerRecyclerView.adapter = adapter
        // With a null item animator, list updates on rebind are applied without change animations;
        // sharing the pool lets inner item views be reused across every group card built with it.
        binding.innerRecyclerView.itemAnimator = null
        binding.innerRecyclerView.setRecycledViewPool(innerViewPool)
    }

    private fun applyPinnedStyle(cardData: Card2.AdCard.Node2) {
        val isPinned = isPinned(cardData)
        val backgroundColor = if (isPinned) AbcNewsColors.pinnedBackground else AbcNewsColors.defaultBackground
        // Pinned cards get the pinnedPadding dimension on all four sides; others get
        // marginPadding, which is 0.
        val padding = if (isPinned) binding.root.resources.getDimension(AbcNewsDimens.pinnedPadding).toInt() else marginPadding
        binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, backgroundColor))
        binding.root.setPadding(padding, padding, padding, padding)
    }

    private fun applyFooterStyle(footer: GroupCardSection2?) {
        val binding = binding.footer
        // Breaking news is checked first, so it wins when both tags are present. If the footer
        // carries neither tag, no branch runs and its background color is left as it was.
        when {
            footer.isBreakingNews() -> binding.setBackgroundColor(ContextCompat.getColor(binding.context, AbcNewsColors.breakingNewsBackground))
            footer.isTakeover() -> binding.setBackgroundColor(ContextCompat.getColor(binding.context, AbcNewsColors.takeoverBackground))
        }
    }

    private fun bindHeader(header: GroupCardSection2?) {
        // Breaking news is checked before takeover, so a header tagged with both gets the
        // breaking-news banner; with neither tag nothing is bound here.
        when {
            header.isBreakingNews() -> bindBreakingNewsHeader(header)
            header.isTakeover() -> bindTakeoverHeader(header)
        }
    }

    private fun bindCardIcon(binding: GroupCardBinding, @DrawableRes imageResourceId: Int?) {
        val hasIcon = imageResourceId != null
        if (hasIcon) {
            binding.cardIcon.makeVisible()
            binding.cardIcon.setImageResource(imageResourceId!!)
        } else {
            binding.cardIcon.makeGone()
        }
    }

    private fun updateTitleBottomSpace() {
        // The spacer below the title block shows when either the title or the description is
        // visible, so both must already be bound.
        val visible = binding.cardTitle.visibility == View.VISIBLE
                || binding.cardTitleDescription.visibility == View.VISIBLE
        binding.titleBottomSpace.setVisibilityWithCallback(visible)
    }

    private fun buildClickItem(uri: Uri?, cardData: ComponentData<Card2.AdCard.Node2>): ComponentAction? {
        // A null uri yields null. Otherwise the action is labeled with the current view-more text,
        // which is the inline action title when one was given, or whatever text the view already
        // held.
        return uri?.let {
            val action = ComponentAction.Action(binding.viewMore.text.toString(), uri)
            ComponentAction(action, cardData)
        }
    }

    private fun trackViewMoreClick(cardData: Card2.AdCard.Node2, item: ComponentAction): ComponentAction {
        // Runs for every merged event, not only view-more clicks, and uses an empty title when the
        // header or its primary text is null.
        groupContextBuilder?.withTitle(cardData.header?.primaryText.orEmpty())
        return item
    }

    private fun bindBreakingNewsState(cardData: Card2.AdCard.Node2) {
        val view = binding.footer
        // The footer is shown only when the header, not the footer, carries a takeover or
        // breaking-news tag; its color then comes from the footer's own tags.
        val shouldShowFooterView = cardData.hasTakeoverStyle()
        if (shouldShowFooterView) {
            view.makeVisible()
            view.applyHorizontalMargins()
            applyFooterStyle(cardData.footer)
        } else {
            view.makeGone()
        }
    }

    private fun bindBannerAndIcon(cardData: Card2.AdCard.Node2) {
        val header = cardData.header
        // In banner mode the plain title is hidden and bindHeader chooses the banner content.
        // Otherwise every banner view is hidden and the header text goes into the title.
        if (cardData.hasTakeoverStyle()) {
            binding.breakingNewsBanner.makeVisible()
            binding.breakingNewsBanner.applyHorizontalMargins()
            binding.cardTitle.makeGone()
            bindHeader(header)
        } else {
            binding.breakingNewsBanner.makeGone()
            binding.breakingNewsBannerTitle.makeGone()
            binding.takeoverBannerImage.makeGone()
            binding.cardTitle.setTextAndVisibility(header?.primaryText)
            binding.cardTitle.applyAccessibilityHeading()
        }

        val icon = header?.icon?.icon
        val resource = icon?.let { imageResourceIdProvider.getImage(it) }
        bindCardIcon(binding, resource)
    }

    private fun View.applyHorizontalMargins() {
        val screenWidth = resources.displayMetrics.widthPixels
        val typedValue = TypedValue()
        resources.getValue(AbcNewsDimens.bannerRatio, typedValue, true)
        val bannerRatio = typedValue.float
        val bannerWidth = bannerRatio * screenWidth
        // Example: a 1080-pixel screen and a bannerRatio of 0.9 give a 972-pixel banner and (1080
        // - 972) / 2 = 54, so offset is -54 on each side; a ratio above 1 gives a positive margin
        // instead.
        val offset = -((screenWidth - bannerWidth) / 2.0).roundToInt() // we add negative margin here to make the layout appear wider than parent.
        val params = layoutParams as ConstraintLayout.LayoutParams
        // Top and bottom margins are read back from the current params, so only the horizontal
        // margins change.
        val topMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val bottomMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        params.setMargins(offset, topMargin, offset, bottomMargin)
    }

    private fun GroupCardSection2?.isTakeover() = this?.tags?.contains("style:takeover") == true
    private fun GroupCardSection2?.isBreakingNews() = this?.tags?.contains("style:breakingnews") == true
    private fun isPinned(cardData: Card2.AdCard.Node2): Boolean {
        return cardData.tags.contains("style:pinned-entry")
    }

    private fun Card2.AdCard.Node2.hasTakeoverStyle(): Boolean {
        // True for either tag, so breaking-news headers also count as takeover style here; a null
        // header or tag list gives false.
        return header?.tags?.any { it == "style:takeover" || it == "style:breakingnews" } ?: false
    }

    private fun bindGroupContent(cardData: Card2.AdCard.Node2) {
        // Configured only on the first bind, when no layout manager is set yet. The lambda reads
        // adapter.currentList at call time, so it sees the latest submitted list.
        if (binding.innerRecyclerView.layoutManager == null) {
            groupRecyclerViewStylist.configure(binding.innerRecyclerView, cardData.prismContentConfiguration.groupStyle) { index ->
                adapter.currentList[index].data as Component<*>
            }
        }
        // Each component becomes an adapter item through createItemForCard, which passes the same
        // adapter to the mapper; submitList then diffs against the previous list with
        // ComponentDiffCallback.
        val cardAdapters = buildComponentAdapters(cardData.components, adapter, componentCatalog, this::createItemForCard)
        adapter.submitList(cardAdapters)
    }

    private fun createItemForCard(card: Component<*>) = componentToPinwheelItemMapper.create(card, adapter)

    private fun bindTakeoverHeader(header: GroupCardSection2?) {
        val logoUrl: String? = header?.logo?.ratioUrl
        binding.breakingNewsBannerTitle.makeGone()
        binding.breakingNewsBanner.setBackgroundColor(ContextCompat.getColor(binding.breakingNewsBanner.context, AbcNewsColors.takeoverBackground))
        binding.takeoverBannerImage.setImageUrlOrHide(logoUrl) {
            binding.takeoverBannerImage.loadImage(logoUrl)
        }
    }

    private fun bindBreakingNewsHeader(header: GroupCardSection2?) {
        binding.breakingNewsBannerTitle.setTextAndVisibility(header?.primaryText)
        binding.breakingNewsBanner.setBackgroundColor(ContextCompat.getColor(binding.breakingNewsBanner.context, AbcNewsColors.breakingNewsBackground))
        binding.takeoverBannerImage.makeGone()
    }

    override fun release() {
        super.release()
    }

    override fun loadDetails(cardData: ComponentData<Card2.AdCard.Node2>): Observable<ComponentAction> {
        val node = cardData.detail
        // Only the first inline header action is used. Its action string is parsed into the uri
        // that decides whether view-more shows and what a click emits.
        val actionInline = node.header?.actions?.inline?.firstOrNull()
        val uri = actionInline?.let { Uri.parse(it.action) }

        applyPinnedStyle(node)
        bindBannerAndIcon(node)
        bindBreakingNewsState(node)

        binding.cardTitleDescription.setTextAndVisibility(node.header?.secondaryText)
        updateTitleBottomSpace()
        binding.viewMore.setVisibilityWithCallback(uri != null)
        // Without a title the view-more text is not reset, so it keeps whatever it already held.
        actionInline?.title?.let {
            binding.viewMore.text = it
        }
        bindGroupContent(node)

        val contentEvents = adapter.events
        val viewMoreClicks = binding.viewMore.clicks().map { buildClickItem(uri, cardData)!! }
        // The returned stream carries both inner component actions and view-more actions, in the
        // order they arrive.
        return Observable.merge(contentEvents, viewMoreClicks)
            .map { cardItem -> trackViewMoreClick(node, cardItem) }
    }
}
