/*
 * Pairs a layout with data, both typed to the same Card2 subtype.
 */
package com.evtetec.prism.card

data class Component<DetailType : Card2>(
    val layout: ComponentLayout<DetailType>,
    val data: ComponentData<DetailType>
)
