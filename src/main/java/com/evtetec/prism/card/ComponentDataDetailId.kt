package com.evtetec.prism.card

/**
 * The id of the component's detail; the carousel's item URIs and the feed's stack merge key on it.
 */
fun ComponentData<*>.getDetailId(): String = detail.id
