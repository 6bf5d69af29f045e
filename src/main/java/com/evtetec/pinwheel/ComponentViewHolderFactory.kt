/*
 * An item adapter that wraps each inflated view in a plain ComponentViewHolder, with a presenter
 * made by the component layout for that view.
 */
package com.evtetec.pinwheel

import android.view.View
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentLayout

internal class ComponentViewHolderFactory<DetailType : Card2, ViewHolderType : ComponentViewHolder<DetailType>> internal constructor(
    viewHolderClass: Class<ViewHolderType>,
    componentLayout: ComponentLayout<DetailType>
) : CardComponentAdapter<DetailType, ComponentViewHolder<DetailType>>(
    viewHolderClass as Class<ComponentViewHolder<DetailType>>, componentLayout
) {
    override fun createViewHolderFromView(view: View): ComponentViewHolder<DetailType> {
        // componentLayout.create is called once for each new view holder, with that holder's view.
        return ComponentViewHolder(view, componentLayout.create(view))
    }
}
