package com.evtetec.prism.card

import com.evtetec.model.core.ModelReference

/**
 * The model a component stands for: a card's own model, else its detail's; null when neither
 * provides one.
 */
fun componentModel(data: ComponentData<*>): ModelReference<*>? =
    (data as? CardModelProvider)?.model ?: (data.detail as? CardModelProvider)?.model
