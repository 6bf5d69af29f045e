/*
 * Single-method callback that turns a Card2 into a view configuration, or null.
 */
package com.evtetec.practical.provider

import com.evtetec.practical.view.ViewConfiguration
import com.evtetec.prism.card.Card2

public fun interface CardViewProvider {

    public fun createCardView(detail: Card2): ViewConfiguration?

}
