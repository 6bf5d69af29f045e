/*
 * Builds a catalog builder holding one standard layout for Node2 ad cards. That layout inflates a
 * grid card and turns each view into a GroupCardPresenter. The presenter's children are resolved
 * through a chained catalog taken from the provider. The grid's span count comes from resources,
 * and it uses a bottom-spacing decoration. That decoration is created once per layout and shared
 * by all its cards, while each card gets its own view pool.
 */
package com.evtetec.prism.ui

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.pinwheel.ComponentAdaptorFactory
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentLayout
import com.melrolio.prism.abcnews.R
import javax.inject.Provider

private fun registerCardFactory(
    builder: ComponentCatalog.ComponentCatalogBuilder,
    application: Application,
    componentCatalogProvider: Provider<ComponentCatalog>,
    componentToPinwheelItemMapper: ComponentAdaptorFactory,
    imageResourceIdProvider: ImageProvider
) {
    builder.registerStandard(
        Card2.AdCard.Node2::class.java,
        createCardFactory(
            application,
            componentCatalogProvider,
            componentToPinwheelItemMapper,
            imageResourceIdProvider = imageResourceIdProvider
        )
    )
}

fun createCatalog(
    application: Application,
    componentCatalogProvider: Provider<ComponentCatalog>,
    componentToPinwheelItemMapper: ComponentAdaptorFactory,
    imageResourceIdProvider: ImageProvider
): ComponentCatalog.ComponentCatalogBuilder {
    val builder = ComponentCatalog.ComponentCatalogBuilder()
    registerCardFactory(builder, application, componentCatalogProvider, componentToPinwheelItemMapper, imageResourceIdProvider)
    return builder
}

/**
 * Adds the bottom spacing under every item except the last: with 5 items, positions 0 to 3 get the
 * offset and position 4 gets none. With no adapter, no offset is applied.
 */
fun createItemDecoration(context: Context) = object : RecyclerView.ItemDecoration() {
    // Read once when the decoration is created, so later resource changes are not picked up by
    // this instance.
    private val bottomOffset = context.resources.getDimensionPixelSize(R.dimen.group_item_bottom_spacing)
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (adapter != null && position != adapter.itemCount - 1) {
            outRect.bottom = bottomOffset
        }
    }
}

fun createCardFactory(
    application: Application,
    componentCatalogProvider: Provider<ComponentCatalog>,
    componentToPinwheelItemMapper: ComponentAdaptorFactory,
    itemDecoration: RecyclerView.ItemDecoration = createItemDecoration(application),
    imageResourceIdProvider: ImageProvider
): ComponentLayout<Card2.AdCard.Node2> {
    return ComponentLayout(R.layout.group_grid_card) {
        buildCard(
            componentCatalogProvider,
            application,
            itemDecoration,
            componentToPinwheelItemMapper,
            imageResourceIdProvider,
            it
        )
    }
}

private fun buildCard(
    componentCatalogProvider: Provider<ComponentCatalog>,
    application: Application,
    decoration: RecyclerView.ItemDecoration,
    componentToPinwheelItemMapper: ComponentAdaptorFactory,
    imageResourceIdProvider: ImageProvider,
    view: View
): CardPresenter<Card2.AdCard.Node2> {
    // This builder receives no registrations here, so the chain adds nothing beyond the provider's
    // catalog.
    val componentBuilder = ComponentCatalog.ComponentCatalogBuilder()
    // A new pool for every built card, so child views are recycled only within that card.
    val pool = RecyclerView.RecycledViewPool()
    // The provider is queried each time a card is built, not when the factory is created.
    val componentCatalog = ComponentCatalog.ChainedComponentCatalog(componentCatalogProvider.get(), componentBuilder)
    val spanCount = application.resources.getInteger(R.integer.group_grid_span_count)
    val gridStylist = PooledGridLayout(pool, spanCount, decoration)

    return GroupCardPresenter(
        pool, view, componentCatalog,
        gridStylist, componentToPinwheelItemMapper, imageResourceIdProvider
    )
}
